/*
 * Smart thrown filler that overrides three hooks of the base class: the block to spawn, the item
 * the projectile stands for and the lookup of the filler tile. Impact handling calls these hooks,
 * so the hooks alone make it place the smart block and work on its tile.
 */
package com.privatra.hole_filler_mod.entities;

import com.privatra.hole_filler_mod.StartUpCommon;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerBase;
import com.privatra.hole_filler_mod.init.ModBlocks;
import com.privatra.hole_filler_mod.init.ModItems;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerBase;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerSmart;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Smart thrown filler. Impact handling is inherited unchanged from the base class, but it spawns
 * the smart filler block and expects its tile type.
 */
public class EntityThrowableHoleFillerSmart extends EntityThrowableHoleFillerBase
{
    /**
     * For a throw: binds holeThrowerSmartEntityType to the throwing entity.
     */
    public EntityThrowableHoleFillerSmart(LivingEntity entity, Level world)
    {
        super(StartUpCommon.holeThrowerSmartEntityType, entity, world);
    }

    /**
     * The form the entity type's factory calls, with no thrower attached.
     */
    public EntityThrowableHoleFillerSmart(EntityType<? extends ThrowableItemProjectile> entityType, Level world)
    {
        super(entityType, world);
    }

    @Override
    BlockHoleFillerBase SpawnBlock()
    {
    	return ModBlocks.hole_filler_block_smart.get();
    }

    /**
     * Looks the tile up in this entity's own level. The cast throws ClassCastException when the
     * position holds another tile type, and passes null through when there is no tile at all.
     */
    @Override
    public TileHoleFillerBase GetTileEntity(Vec3i vec)
    {
    	Level level = this.m_9236_();
    	return (TileHoleFillerSmart) level.m_7702_(new BlockPos(vec));
    }

    /**
     * The projectile's default item, the smart throwable.
     */
    @Override
    protected Item m_7881_()
    {
        return ModItems.throwable_hole_filler_smart.get();
    }
}
