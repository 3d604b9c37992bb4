/*
 * Balanced projectile variant that changes only the block placed on impact, the item it shows and
 * the block entity type it expects, while the inherited hit handling does the placing and setup.
 */
package com.privatra.hole_filler_mod.entities;

import com.privatra.hole_filler_mod.StartUpCommon;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerBase;
import com.privatra.hole_filler_mod.init.ModBlocks;
import com.privatra.hole_filler_mod.init.ModItems;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerBalanced;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerBase;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class EntityThrowableHoleFillerBalanced extends EntityThrowableHoleFillerBase
{
    public EntityThrowableHoleFillerBalanced(LivingEntity entity, Level world)
    {
        // Used when a living entity throws it, with the entity type fixed to the balanced one from
        // StartUpCommon; the other constructor takes the type as given.
        super(StartUpCommon.holeThrowerBalancedEntityType, entity, world);
    }
    
    public EntityThrowableHoleFillerBalanced(EntityType<? extends ThrowableItemProjectile> entityType, Level world)
    {
        super(entityType, world);
    }
    
    @Override
    BlockHoleFillerBase SpawnBlock()
    {
    	return ModBlocks.hole_filler_block_balanced.get();
    }
    
    @Override
    public TileHoleFillerBase GetTileEntity(Vec3i vec)
    {
    	Level level = this.m_9236_();
    	// The cast throws if another block entity type sits at vec, but a null lookup passes
    	// through as null, which the inherited hit handling skips.
    	return (TileHoleFillerBalanced) level.m_7702_(new BlockPos(vec));
    }
    
    //Gets the item
    @Override
    protected Item m_7881_()
    {
        return ModItems.throwable_hole_filler_balanced.get();
    }
}
