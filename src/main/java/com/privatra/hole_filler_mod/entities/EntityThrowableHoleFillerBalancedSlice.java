/*
 * Projectile variant that, on a block hit when f_46443_ is false, places the balanced slice block
 * at the impact position if that spot is replaceable. It then fills that block's entity from the
 * thrown stack's tag, starts it and removes itself. Its hit handling repeats the base class steps
 * with its own block and cast, and OverrideHit stops the base version from running them again when
 * this one calls up to it.
 */
package com.privatra.hole_filler_mod.entities;

import com.privatra.hole_filler_mod.StartUpCommon;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerBase;
import com.privatra.hole_filler_mod.init.ModBlocks;
import com.privatra.hole_filler_mod.init.ModItems;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerBalancedSlice;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerBase;
import com.privatra.hole_filler_mod.util.Helper;
import com.privatra.hole_filler_mod.util.HoleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityThrowableHoleFillerBalancedSlice extends EntityThrowableHoleFillerBase
{
    public EntityThrowableHoleFillerBalancedSlice(LivingEntity entity, Level world)
    {
        super(StartUpCommon.holeThrowerBalancedSliceEntityType, entity, world);
    }
    
    public EntityThrowableHoleFillerBalancedSlice(EntityType<? extends ThrowableItemProjectile> entityType, Level world)
    {
        super(entityType, world);
    }
    
    @Override
    BlockHoleFillerBase SpawnBlock()
    {
    	return ModBlocks.hole_filler_block_balanced_slice.get();
    }
    
    @Override
    public TileHoleFillerBase GetTileEntity(Vec3i vec)
    {
    	Level level = this.m_9236_();
    	return (TileHoleFillerBalancedSlice) level.m_7702_(new BlockPos(vec));
    }
    
    @Override
    protected Item m_7881_()
    {
        return ModItems.throwable_hole_filler_balanced_slice.get();
    }
    
    /**
     * Returning true makes the base hit handler pass straight to the ThrowableItemProjectile
     * handling, so the super calls below do not place a second block.
     */
    @Override
    boolean OverrideHit()
    {
    	return true;
    }
    
    @Override
    protected void m_8060_(BlockHitResult res)
    {
    	Level level = this.m_9236_();
        if (level.f_46443_)
        	super.m_8060_(res);
        else
        {
            BlockPos pos = HoleUtil.BlockPosFromImpact(res);
            
            if(HoleUtil.IsReplaceableBlock(level, pos))
            {
            	// Placing the block must come before GetTileEntity, since that lookup reads
            	// whatever block entity is at pos.
            	level.m_46597_(pos, this.SpawnBlock().m_49966_());
            	TileHoleFillerBase te = this.GetTileEntity(pos);
            	if(te != null)
            	{
            		// Fallback fill block, kept when block_name is missing or empty in the stack's
            		// tag.
            		te.blockToPlace = Blocks.f_50493_;
            		String blockName = this.m_7846_().m_41784_().m_128461_("block_name");
            		if(blockName != null && !blockName.isEmpty())
            		{
            			ResourceLocation resourceLocation = new ResourceLocation(blockName);
            			te.blockToPlace = ForgeRegistries.BLOCKS.getValue(resourceLocation);
            		}
            		te.thrower = Helper.GetPlayerFromIDString(level, this.m_7846_().m_41784_().m_128461_("thrower"));
            		te.creativeMode = this.m_7846_().m_41784_().m_128471_("creative");
            		te.blockHitResult = res;
            		// Start runs last so it sees the fill block, thrower, creative flag and hit
            		// result already set.
            		te.Start();
            	}
            	
            }
            // The projectile is removed whether or not a block was placed, so a hit on a
            // non-replaceable spot just uses it up.
            this.m_142687_(Entity.RemovalReason.KILLED);
            super.m_8060_(res);
        }
    }
}
