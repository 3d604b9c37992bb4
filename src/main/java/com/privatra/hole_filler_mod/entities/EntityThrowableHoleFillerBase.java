/*
 * Base projectile for hole fillers: on a block hit when f_46443_ is false, it finds the impact
 * position and checks that HoleUtil reports it replaceable. If so, it places the block from
 * SpawnBlock, copies block_name, thrower and creative from the thrown stack's tag and the hit
 * result into that block's entity, and calls Start. The projectile is then removed. Subclasses
 * change SpawnBlock, GetTileEntity, the item from m_7881_ and OverrideHit to reuse or replace this
 * path.
 */
package com.privatra.hole_filler_mod.entities;

import com.privatra.hole_filler_mod.blocks.BlockHoleFillerBase;
import com.privatra.hole_filler_mod.init.ModBlocks;
import com.privatra.hole_filler_mod.init.ModItems;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerBase;
import com.privatra.hole_filler_mod.util.Helper;
import com.privatra.hole_filler_mod.util.HoleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityThrowableHoleFillerBase extends ThrowableItemProjectile
{
    public EntityThrowableHoleFillerBase(EntityType<? extends ThrowableItemProjectile> entityType, LivingEntity entity, Level world)
    {
        super(entityType, entity, world);
    }
    
    public EntityThrowableHoleFillerBase(EntityType<? extends ThrowableItemProjectile> entityType, Level world)
    {
        super(entityType, world);
    }
    
    BlockHoleFillerBase SpawnBlock()
    {
    	return ModBlocks.hole_filler_block.get();
    }
    
    //Gets the item
    @Override
    protected Item m_7881_()
    {
        return ModItems.throwable_hole_filler.get();
    }
    
    @Override
    public Packet<ClientGamePacketListener> m_5654_()
    {
    	// Uses the Forge NetworkHooks spawning packet so clients can create this modded entity
    	// type.
    	return NetworkHooks.getEntitySpawningPacket(this);
    }
    
    /**
     * Subclasses that run their own placement return true, so their calls up to this class skip
     * straight to the ThrowableItemProjectile handling.
     */
    boolean OverrideHit()
    {
    	return false;
    }
    
    @Override
    protected void m_8060_(BlockHitResult res)
    {
    	if(this.OverrideHit())
    	{
    		super.m_8060_(res);
    		return;
    	}
    	
    	Level level = this.m_9236_();
        // When f_46443_ is set nothing is placed, and only the inherited handling runs.
        if (level.f_46443_)
        	super.m_8060_(res);
        else
        {
            BlockPos pos = HoleUtil.BlockPosFromImpact(res);
            
            if(HoleUtil.IsReplaceableBlock(level, pos))
            {
            	level.m_46597_(pos, this.SpawnBlock().m_49966_());
            	TileHoleFillerBase te = this.GetTileEntity(pos);
            	if(te != null)
            	{
            		te.blockToPlace = Blocks.f_50493_;
            		String blockName = this.m_7846_().m_41784_().m_128461_("block_name");
            		// An absent or empty block_name keeps the default, and a set name replaces it
            		// with the block registered under that id.
            		if(blockName != null && !blockName.isEmpty())
            		{
            			ResourceLocation resourceLocation = new ResourceLocation(blockName);
            			te.blockToPlace = ForgeRegistries.BLOCKS.getValue(resourceLocation);
            		}
            		te.thrower = Helper.GetPlayerFromIDString(level, this.m_7846_().m_41784_().m_128461_("thrower"));
            		te.creativeMode = this.m_7846_().m_41784_().m_128471_("creative");
            		te.blockHitResult = res;
            		te.Start();
            	}
            	
            }
            this.m_142687_(Entity.RemovalReason.KILLED);
            super.m_8060_(res);
        }
    }
    
    Vec3 Fwd()
    {
    	return this.m_20156_();
    }
    
    public TileHoleFillerBase GetTileEntity(Vec3i vec)
    {
    	Level level = this.m_9236_();
    	// A null lookup stays null through the cast and is skipped by the te != null check in the
    	// hit handler.
    	return (TileHoleFillerBase) level.m_7702_(new BlockPos(vec));
    }
    
    @Override
    public void m_8119_()
    {
        super.m_8119_();
    }
}
