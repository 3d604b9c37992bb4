/*
 * Block-choosing variant: CanSelectBlock returns true, so the inherited block-use handler stores a
 * "block_name". CanThrow then requires one of that block instead of the fixed default. It launches
 * EntityThrowableHoleFillerBalanced and adds no extra tooltip lines.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerBalanced;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerBase;
import com.privatra.hole_filler_mod.util.Helper;
import com.privatra.hole_filler_mod.util.InventoryHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemThrowableHoleFillerBalanced extends ItemThrowableHoleFiller{
    public ItemThrowableHoleFillerBalanced(Item.Properties properties) {
        super(properties);
    }

    @Override
    public String Color(){ return "§6 "; }

    @Override
    boolean CanThrow(Player player, ItemStack stack) {
        String blockName = stack.m_41784_().m_128461_("block_name");
        ResourceLocation res = new ResourceLocation(blockName);
        Block blockToPlace = ForgeRegistries.BLOCKS.getValue(res).m_49966_().m_60734_();
        // No block selected yet: default to dirt
        if(blockName == null || blockName.isEmpty()) {
            stack.m_41784_().m_128359_("block_name", Helper.GetRegistryName(Blocks.f_50493_));
            blockToPlace = Blocks.f_50493_;
        }
        ItemStack blockStack = new ItemStack(blockToPlace.m_5456_(), 1);

        return player.m_150110_().f_35937_ ||
                InventoryHelper.HasStack(player.m_150109_(), blockStack, true) ||
                (blockToPlace == Blocks.f_50493_ && ConfigHoleFiller.is_dirt_free.get());
    }

    @Override
    public EntityThrowableHoleFillerBase GetThrowableEntity(Player player, Level world){
        return new EntityThrowableHoleFillerBalanced(player, world);
    }
    @Override
    public boolean CanSelectBlock(){
        return true;
    }

    @Override
    public List<Component> ExtraInfo() {
        List<Component> tooltip = new ArrayList<>();
        return tooltip;
    }

}
