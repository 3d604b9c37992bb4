/*
 * Item that launches a hole-filling entity and shows its settings as hover text. The use handler
 * builds a one-count stack from the held one and asks CanThrow and HasPermission. If both pass, it
 * tags that stack with the thrower's UUID and the creative flag, hands it to the entity from
 * GetThrowableEntity, launches it and takes one item from the held stack. Subclasses reshape this
 * by overriding Color, CanThrow, CanSelectBlock, GetThrowableEntity and ExtraInfo, which the use
 * and tooltip code call back into. When CanSelectBlock is true, using the item on a block stores
 * that block's registry name under "block_name" in the held stack's tag.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.data.HFMSavedData;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerBase;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerSimple;
import com.privatra.hole_filler_mod.util.Helper;
import com.privatra.hole_filler_mod.util.HoleUtil;
import com.privatra.hole_filler_mod.util.InventoryHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemThrowableHoleFiller extends Item{
    public ItemThrowableHoleFiller(Item.Properties properties) {
        super(properties);
    }

    /**
     * Formatting code plus a trailing space, put in front of each highlighted value in messages
     * and tooltips; subclasses override it to change the highlight.
     */
    public String Color(){
        return "§a ";
    }
    /**
     * Gates block selection: false here makes the block-use handler return PASS at once and hides
     * the block line in the tooltip.
     */
    public boolean CanSelectBlock(){
        return false;
    }
    /**
     * Factory hook called once per successful throw; subclasses return their own entity type,
     * which then receives the tagged stack.
     */
    public EntityThrowableHoleFillerBase GetThrowableEntity(Player player, Level world){
        return new EntityThrowableHoleFillerSimple(player, world);
    }
    /**
     * The stack argument is ignored here. A throw is allowed if the flag later saved as "creative"
     * is set, if is_dirt_free is on, or if InventoryHelper.HasStack accepts a stack of one of this
     * block.
     */
    boolean CanThrow(Player player, ItemStack stack){
        ItemStack blockStack = new ItemStack(Blocks.f_50493_, 1);
        return player.m_150110_().f_35937_ || ConfigHoleFiller.is_dirt_free.get() || InventoryHelper.HasStack(player.m_150109_(), blockStack, true);
    }

    /**
     * With restricted_use off the result is true without any player check; with it on, the result
     * is whatever m_20310_(2) returns for the player.
     */
    boolean HasPermission(Player player){
        boolean requiresPermission = ConfigHoleFiller.restricted_use.get();
        boolean passesPermission = requiresPermission && player.m_20310_(2);
        return !requiresPermission || passesPermission;
    }

    /**
     * Handles using the item on a block; only selecting items get past the first check, and each
     * later path returns SUCCESS even when nothing is stored.
     */
    public InteractionResult m_6225_(UseOnContext useContext) {
        if(!CanSelectBlock()) return InteractionResult.PASS;
        Player player = useContext.m_43723_();
        Level world = useContext.m_43725_();

        // Returns SUCCESS without storing anything when f_46443_ is set, there is no player, or
        // m_6144_ is false.
        if(world.f_46443_ || player == null || !player.m_6144_()) return InteractionResult.SUCCESS;

        BlockPos pos = useContext.m_8083_();
        BlockState state = useContext.m_43725_().m_8055_(pos);
        // HoleUtil decides which blocks may be chosen; a rejected block leaves any stored
        // "block_name" unchanged and only shows a warning.
        boolean validBlock = HoleUtil.IsValidSelectableBlock(world, pos);
        if(validBlock){
            String regName = Helper.GetRegistryName(state.m_60734_());
            // Written to the held stack's tag, where the selecting subclasses' CanThrow and the
            // tooltip read it back later.
            useContext.m_43722_().m_41784_().m_128359_("block_name", regName);

            ItemStack stack = state.getCloneItemStack(null, world, pos, null);
            player.m_5661_(Component.m_237113_("Fill with:" + this.Color() + stack.m_41786_().getString()), true);
            return InteractionResult.SUCCESS;
        }else{
            player.m_5661_(Component.m_237113_("§6Invalid Block"), true);
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player playerEntity, InteractionHand hand) {
        ItemStack stack = playerEntity.m_21120_(hand);
        Random random = new Random();
        // Played before any checks, even if the throw is then refused or skipped. Pitch is 0.4 /
        // (r * 0.4 + 0.8) with r in [0, 1), so it lies in (1/3, 0.5]; r = 0.5 gives 0.4 / 1.0 =
        // 0.4.
        world.m_6263_((Player)null, playerEntity.m_20185_(), playerEntity.m_20186_(), playerEntity.m_20189_(), SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.15F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));

        // The throw logic runs only when both f_46443_ and m_6144_ are false; otherwise only the
        // sound plays and the stack comes back unchanged.
        if (!world.f_46443_ && !playerEntity.m_6144_()) {
            // Looks up the "hole_filler_mod" saved data, passing Load and Create as the reader and
            // the factory.
            HFMSavedData data = playerEntity.m_20194_().m_129783_().m_8895_().m_164861_(
                    HFMSavedData::Load, HFMSavedData::Create, "hole_filler_mod");

            // A count of one means the entity carries a single item and the tags below land on it;
            // the selecting subclasses' CanThrow may also write a default "block_name" into it.
            ItemStack single = stack.m_41777_();
            single.m_41764_(1);
            if(CanThrow(playerEntity, single) && HasPermission(playerEntity)){
                // The UUID string and the creative flag travel with the thrown stack for the
                // entity to read.
                UUID playerID = playerEntity.m_36316_().getId();
                single.m_41784_().m_128359_("thrower", playerID.toString());
                single.m_41784_().m_128379_("creative", playerEntity.m_150110_().f_35937_);

                EntityThrowableHoleFillerBase ent = GetThrowableEntity(playerEntity, world);
                ent.m_37446_(single);

                // Aims from the player's two rotation angles; the trailing 0.0F, 1.5F and 1.0F are
                // fixed launch settings shared by every subtype.
                ent.m_37251_(playerEntity,
                        playerEntity.m_146909_(),
                        playerEntity.m_146908_(), 0.0F, 1.5F, 1.0F);

                world.m_7967_(ent);
                // One item is removed only after the entity is added, so a refused throw costs
                // nothing.
                stack.m_41774_(1);
            }else{
                // HasPermission is asked again to pick the message: a permitted player who was
                // refused failed CanThrow, so sees "Missing Resources".
                String msg = HasPermission(playerEntity) ? "Missing Resources" : "No Permission";
                playerEntity.m_5661_(Component.m_237113_(msg), true);
            }

        }

        // Reports success with the held stack, shrunk or not, whether or not a throw happened.
        return InteractionResultHolder.m_19090_(stack);
    }

    /**
     * Extra tooltip lines placed before the "Restricted" line; the base shows the free-dirt
     * setting, and subclasses replace or empty the list.
     */
    public List<Component> ExtraInfo(){
        List<Component> tooltip = new ArrayList<>();
        tooltip.add(Component.m_237113_("Free Dirt:" + this.Color() + ConfigHoleFiller.is_dirt_free.get()));
        return tooltip;
    }

    /**
     * Builds the hover text in one of three views: shared info, detailed settings, or a hint; the
     * hint text ties Alt to the shared view and Shift to the settings view.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        if (Screen.m_96639_()) {
            tooltip.add(Component.m_237113_("§7A hole filled with 'Curing Blocks', can be undone within").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.undo_timer.get())).m_7220_(Component.m_237113_(" §7seconds by breaking any Curing Block")));
            tooltip.add(Component.m_237113_("   "));
            tooltip.add(Component.m_237113_("§7Ctrl + Alt to preview."));
        } else if (Screen.m_96638_()) {


            if(CanSelectBlock()) {
                String blockName = stack.m_41784_().m_128461_("block_name");
                // An absent or empty "block_name" falls back to "minecraft:dirt" for display.
                if (blockName == null || blockName.isEmpty()) blockName = "minecraft:dirt";

                // Resolves the stored name through the Forge block registry and builds a one-item
                // stack only to read its display name.
                ResourceLocation res = new ResourceLocation(blockName);
                Block blockToPlace = ForgeRegistries.BLOCKS.getValue(res).m_49966_().m_60734_();
                ItemStack blockStack = new ItemStack(blockToPlace.m_5456_(), 1);

                tooltip.add((Component.m_237113_("Block:" + this.Color() + blockStack.m_41786_().getString())));
                tooltip.add((Component.m_237113_("§7Right click block to change")));
            }

            tooltip.add((Component.m_237113_("Diameter:").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.max_hole_diameter.get())).m_7220_(Component.m_237113_(" blocks"))));
            tooltip.add((Component.m_237113_("Fill:").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.max_hole_volume.get())).m_7220_(Component.m_237113_(" blocks"))));
            // fill_speed is scaled by 20 to show a per-second rate, e.g. a fill_speed of 2 shows
            // as 40 blocks/second.
            tooltip.add((Component.m_237113_("Speed:").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.fill_speed.get() * 20)).m_7220_(Component.m_237113_(" blocks/second"))));
            tooltip.add((Component.m_237113_("Timer:").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.undo_timer.get())).m_7220_(Component.m_237113_(" seconds"))));
            tooltip.addAll(ExtraInfo());
            tooltip.add(Component.m_237113_("   "));
            tooltip.add((Component.m_237113_("Restricted:" + this.Color() + ConfigHoleFiller.restricted_use.get())));
        } else {
            tooltip.add(Component.m_237113_("Hold" + this.Color() + "'Shift'§r for info."));
            tooltip.add(Component.m_237113_("Hold" + "§7 'Alt'§r for shared info."));
        }

        // super runs after the custom lines, so anything it appends follows them.
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
