package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerBase;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerSmart;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Smart filler: the tile picks the blocks per position. The resource check is left to
 * TileHoleFillerSmart.Start, which refuses with "Missing Resources" and gives the throwable back.
 */
public class ItemThrowableHoleFillerSmart extends ItemThrowableHoleFiller{
    public ItemThrowableHoleFillerSmart(Item.Properties properties) {
        super(properties);
    }

    @Override
    public String Color(){ return "§b "; }

    @Override
    boolean CanThrow(Player player, ItemStack stack) {
        return true;
    }

    @Override
    public EntityThrowableHoleFillerBase GetThrowableEntity(Player player, Level world){
        return new EntityThrowableHoleFillerSmart(player, world);
    }
}
