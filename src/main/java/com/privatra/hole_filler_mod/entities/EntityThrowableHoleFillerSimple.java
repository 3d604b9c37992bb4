/*
 * Plain thrown filler whose only code is its two constructors. The first binds
 * holeThrowerEntityType to the throwing entity. The second takes the type as given, for creation
 * from the entity type alone.
 */
package com.privatra.hole_filler_mod.entities;

import com.privatra.hole_filler_mod.StartUpCommon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;

/**
 * Plain thrown filler. The base class already spawns hole_filler_block and gives
 * throwable_hole_filler.
 */
public class EntityThrowableHoleFillerSimple extends EntityThrowableHoleFillerBase
{
    /**
     * For a throw: the registered type comes from StartUpCommon.
     */
    public EntityThrowableHoleFillerSimple(LivingEntity entity, Level world)
    {
        super(StartUpCommon.holeThrowerEntityType, entity, world);
    }

    /**
     * The form the entity type's factory calls, with no thrower attached.
     */
    public EntityThrowableHoleFillerSimple(EntityType<? extends ThrowableItemProjectile> entityType, Level world)
    {
        super(entityType, world);
    }
}
