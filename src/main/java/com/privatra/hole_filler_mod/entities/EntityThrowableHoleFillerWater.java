/*
 * Projectile for the water hole filler: it supplies the water filler block and the water throwable
 * item, and it adds guards in front of the hit handling it inherits from
 * EntityThrowableHoleFillerBase.
 */
package com.privatra.hole_filler_mod.entities;

import com.privatra.hole_filler_mod.StartUpCommon;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerBase;
import com.privatra.hole_filler_mod.init.ModBlocks;
import com.privatra.hole_filler_mod.init.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class EntityThrowableHoleFillerWater extends EntityThrowableHoleFillerBase {
	public EntityThrowableHoleFillerWater(LivingEntity livingEntityIn, Level worldIn) {
		super(StartUpCommon.holeThrowerWaterEntityType, livingEntityIn, worldIn);
    }

    public EntityThrowableHoleFillerWater(EntityType<? extends ThrowableItemProjectile> type, Level worldIn) {
        super(type, worldIn);
    }

	/**
	 * The water filler block from ModBlocks, which ModTiles binds to TileHoleFillerWater.
	 */
	BlockHoleFillerBase SpawnBlock()
	{
		return ModBlocks.hole_filler_block_water.get();
	}

	@Override
	protected Item m_7881_()
	{
		return ModItems.throwable_hole_filler_water.get();
	}

	@Override
	protected void m_6532_(HitResult result)
	{
		Level level = this.m_9236_();

		// When level.f_46443_ is true the hit is ignored here and the base handler never runs.
		if(level.f_46443_)
			return;
		
		// The level key is compared to Level.f_46429_ with ==, by reference, and a hit in that
		// level also skips the base handling.
		if (level.m_46472_() == Level.f_46429_) {
			return;
		}

		// Only hits that pass both guards reach the inherited handler.
		super.m_6532_(result);
	} 
}
