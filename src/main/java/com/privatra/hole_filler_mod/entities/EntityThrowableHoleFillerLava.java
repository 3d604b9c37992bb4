/*
 * Thrown lava filler: its two constructors cover a throw by a living entity and creation from the
 * entity type alone. It supplies the lava filler block to spawn on impact and the projectile's
 * default item, and it stops the hit early when f_46443_ is set.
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

/**
 * Lava variant. Unlike water it may be thrown in any dimension; only the client skips the hit.
 */
public class EntityThrowableHoleFillerLava extends EntityThrowableHoleFillerBase {
	/**
	 * For a throw: binds holeThrowerLavaEntityType to the throwing entity.
	 */
	public EntityThrowableHoleFillerLava(LivingEntity livingEntityIn, Level worldIn) {
		super(StartUpCommon.holeThrowerLavaEntityType, livingEntityIn, worldIn);
    }

    /**
     * The form the entity type's factory calls, with no thrower attached.
     */
    public EntityThrowableHoleFillerLava(EntityType<? extends ThrowableItemProjectile> type, Level worldIn) {
        super(type, worldIn);
    }

	/**
	 * Package-private, so it overrides the base method only because both classes share this
	 * package.
	 */
	BlockHoleFillerBase SpawnBlock()
	{
		return ModBlocks.hole_filler_block_lava.get();
	}

	@Override
	protected Item m_7881_()
	{
		return ModItems.throwable_hole_filler_lava.get();
	}

	/**
	 * Returning before super means none of the base impact handling runs when f_46443_ is set, so
	 * the filler block is placed only where the flag is clear.
	 */
	@Override
	protected void m_6532_(HitResult result)
	{
		if(this.m_9236_().f_46443_)
			return;

		super.m_6532_(result);
	}
}
