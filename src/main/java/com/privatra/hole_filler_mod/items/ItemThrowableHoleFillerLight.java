/*
 * Defines the light-placing hole filler item, whose use either throws a filler entity carrying a
 * one-item copy of the stack or, while sneaking, cycles a light level stored on the stack. The
 * throw path runs only outside the client branch. It checks CanThrow and HasPermission, tags the
 * copy with the thrower's UUID and creative flag, hands it to the entity from GetThrowableEntity,
 * and then takes one item from the held stack. The light level lives in the stack's tag under
 * "light_level" and is read by both the cycling code and the tooltip, each treating any value
 * below 8 as 8.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.data.HFMSavedData;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerBase;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerLight;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemThrowableHoleFillerLight extends ItemThrowableHoleFiller {

    public ItemThrowableHoleFillerLight(Item.Properties properties) {
        super(properties);
    }

    /**
     * Formatting prefix placed before each configured value shown in the tooltip.
     */
    public String Color(){
        return "§e ";
    }

    @Override
    boolean CanThrow(Player player, ItemStack stack) {
        return true;
    }

    //Return the given entity for the item
    @Override
    public EntityThrowableHoleFillerBase GetThrowableEntity(Player player, Level world) {
        return new EntityThrowableHoleFillerLight(player, world);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player playerEntity, InteractionHand hand) {

        ItemStack stack = playerEntity.m_21120_(hand);
        Random random = new Random();
        world.m_6263_((Player)null, playerEntity.m_20185_(), playerEntity.m_20186_(), playerEntity.m_20189_(), SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.15F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));

        if (world.f_46443_) {
            // The client only reports the result; throwing and level changes happen in the other
            // branch.
            return InteractionResultHolder.m_19098_(stack);
        } else {
            if (!playerEntity.m_6144_()) {

                HFMSavedData data = playerEntity.m_20194_().m_129783_().m_8895_().m_164861_(HFMSavedData::Load, HFMSavedData::Create, "hole_filler_mod");
                
                // The copy limited to one item is what flies, so the entity carries exactly one
                // filler whatever the held count.
                ItemStack single = stack.m_41777_();
                single.m_41764_(1);

                if (CanThrow(playerEntity, single) && HasPermission(playerEntity)) {
                    UUID playerID = playerEntity.m_36316_().getId();
                    // The UUID and creative flag are written to the copy's tag, not the held
                    // stack, so only the thrown item carries them.
                    single.m_41784_().m_128359_("thrower", playerID.toString());
                    single.m_41784_().m_128379_("creative", playerEntity.m_150110_().f_35937_);
                    EntityThrowableHoleFillerBase ent = GetThrowableEntity(playerEntity, world);
                    ent.m_37446_(single);
                    // Aims along the player's pitch and yaw with no roll offset, at speed 1.5 and
                    // inaccuracy 1.0.
                    ent.m_37251_(playerEntity, playerEntity.m_146909_(), playerEntity.m_146908_(), 0.0F, 1.5F, 1.0F);
                    world.m_7967_(ent);
                    // The held stack shrinks only after the entity is added, so a refused throw
                    // leaves it untouched.
                    stack.m_41774_(1);
                } else {
                    // Because CanThrow is always true here, a refusal in this class always comes
                    // from HasPermission and shows "No Permission"; the true flag puts the message
                    // on the action bar.
                    playerEntity.m_5661_(Component.m_237113_(HasPermission(playerEntity) ? "Missing Resource" : "No Permission"), true);
                }
            } else {
                int minLightLevel = 8;
                // A missing key reads as 0. The level is raised to at least 8 and then stepped by
                // one, wrapping from 15 back to 8: absent gives 0, raised to 8, stored as 9; 15 or
                // anything above becomes 8.
                int prevLightLevel = stack.m_41784_().m_128451_("light_level");
                prevLightLevel  = prevLightLevel < minLightLevel ? minLightLevel : prevLightLevel;
                int newLightLevel = prevLightLevel >= 15 ? minLightLevel : prevLightLevel+1;
                stack.m_41784_().m_128405_("light_level", newLightLevel);
                playerEntity.m_5661_(Component.m_237113_("Light Level: §e"+newLightLevel), true);

            }

            // Returned outside the client branch for the throw, the refusal and the level change
            // alike.
            return InteractionResultHolder.m_19090_(stack);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Alt is tested before Shift, so holding both shows the shared text.
        if (Screen.m_96639_()) {
            tooltip.add(Component.m_237113_("§7A hole filled with 'Curing Blocks', can be undone within")
                    .m_7220_(Component.m_237113_(Color()+ConfigHoleFiller.undo_timer.get()))
                    .m_7220_(Component.m_237113_(" §7seconds by breaking any Curing Block")));
            tooltip.add(Component.m_237113_("   "));
            tooltip.add(Component.m_237113_("§7Ctrl + Alt to preview."));
        } else if (Screen.m_96638_()) {

            int minLightLevel = 8;
            // Same clamp as the use handler but without stepping, so this shows the stored level,
            // with absent or low values shown as 8.
            int prevLightLevel = stack.m_41784_().m_128451_("light_level");
            prevLightLevel  = prevLightLevel < minLightLevel ? minLightLevel : prevLightLevel;


            tooltip.add(Component.m_237113_("Light Level:").m_7220_(Component.m_237113_(Color()+prevLightLevel)));
            tooltip.add(Component.m_237113_("Diameter:").m_7220_(Component.m_237113_(Color()+ConfigHoleFiller.max_hole_diameter.get())).m_7220_(Component.m_237113_(" blocks")));
            tooltip.add(Component.m_237113_("Fill:").m_7220_(Component.m_237113_(Color()+ConfigHoleFiller.max_hole_volume.get())).m_7220_(Component.m_237113_(" blocks")));
            // The config speed times 20 is shown per second, treating it as blocks per tick at 20
            // ticks per second.
            tooltip.add(Component.m_237113_("Speed:").m_7220_(Component.m_237113_(Color()+ConfigHoleFiller.fill_speed.get()*20)).m_7220_(Component.m_237113_(" blocks/second")));
            tooltip.add(Component.m_237113_("Timer:").m_7220_(Component.m_237113_(Color()+ConfigHoleFiller.undo_timer.get())).m_7220_(Component.m_237113_(" seconds")));
            tooltip.add(Component.m_237113_("1x Torch =").m_7220_(Component.m_237113_(Color()+ConfigHoleFiller.torch_places_n_light_sources.get())).m_7220_(Component.m_237113_("x Lights")));
            tooltip.add(Component.m_237113_("   "));
            tooltip.add(Component.m_237113_("§7Shift + Right Click to change minimum light level"));
            tooltip.add(Component.m_237113_("   "));
            tooltip.add(Component.m_237113_("Restricted:"+Color()+ConfigHoleFiller.restricted_use.get()));

        } else {
            tooltip.add(Component.m_237113_("Hold"+Color()+"'Shift'§r for info." ));
            tooltip.add(Component.m_237113_("Hold§7 'Alt'§r for shared info."));
        }
    }
}
