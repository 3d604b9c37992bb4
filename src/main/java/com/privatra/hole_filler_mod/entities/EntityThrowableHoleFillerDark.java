/*
 * Dark projectile that carves out instead of filling. On a replaceable impact spot it builds a
 * HoleData of the dark type, sets every position in its emptyVolume to air, counts the BlockLight
 * blocks removed, and gives a non-creative thrower a drop based on that count and two config
 * values. On any other spot the thrown item is dropped back. Debug mode first clears a sphere and
 * a column below the hit, and no block is ever placed, so SpawnBlock is not used on this path.
 */
package com.privatra.hole_filler_mod.entities;

import com.privatra.hole_filler_mod.HoleFillerMod;
import com.privatra.hole_filler_mod.StartUpCommon;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerBase;
import com.privatra.hole_filler_mod.blocks.BlockLight;
import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.init.ModItems;
import com.privatra.hole_filler_mod.util.Helper;
import com.privatra.hole_filler_mod.util.HoleData;
import com.privatra.hole_filler_mod.util.HoleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class EntityThrowableHoleFillerDark extends EntityThrowableHoleFillerBase
{
    public EntityThrowableHoleFillerDark(LivingEntity entity, Level world)
    {
        super(StartUpCommon.holeThrowerDarkEntityType, entity, world);
    }
    
    public EntityThrowableHoleFillerDark(EntityType<? extends ThrowableItemProjectile> entityType, Level world)
    {
        super(entityType, world);
    }
    
	@Override
    BlockHoleFillerBase SpawnBlock()
    {
    	return null;
    }
    
    //Gets the item
    @Override
    protected Item m_7881_()
    {
        return ModItems.throwable_hole_filler_dark.get();
    }
    
    @Override
    protected void m_8060_(BlockHitResult res)
    {
    	Level level = this.m_9236_();
    	
    	BlockPos pos = HoleUtil.BlockPosFromImpact(res);
    	Vec3 entityPos = res.m_82450_();
    	
    	if(HoleFillerMod.DEBUG_MODE)
    	{
	    	// Integer half of the configured diameter, so a diameter of 9 gives radius 4: the cube
	    	// from -4 to 4 is scanned, and offsets whose Helper.Magnitude is within the radius
	    	// become air.
	    	int radius = ConfigHoleFiller.max_hole_diameter.get() / 2;
	    	
	    	for(int i = -radius; i <= radius; i++)
	    	{
	    	for(int j = -radius; j <= radius; j++)
	    	{
	    	for(int k = -radius; k <= radius; k++)
	    	{
	    		Vec3i offset = new Vec3i(i,j,k);
	    		BlockPos target = pos.m_121955_(offset);
	    		
	    		double distance = Helper.Magnitude(offset);
	    		if(distance <= radius)
	    			level.m_46597_(target, Blocks.f_50016_.m_49966_());
	    	}
	    	}
	    	}
    		// Clears a one-block column from the hit's y down to -124. The int casts truncate
    		// toward zero, so x = -0.5 gives column 0, unlike flooring.
    		for(int i = (int)entityPos.f_82480_; i >= -124; i--)
    		{
    			level.m_7731_(new BlockPos((int)entityPos.f_82479_,i,(int)entityPos.f_82481_), Blocks.f_50016_.m_49966_(), Block.f_152394_);
    		}
    	}
    	
    	if(HoleUtil.IsReplaceableBlock(level, pos))
    	{
    		
    		//Create Data
    		Player thrower = Helper.GetPlayerFromIDString(level, this.m_7846_().m_41784_().m_128461_("thrower"));
    		HoleData data = new HoleData(level, pos, HoleUtil.FillerType.dark, false, thrower);
    		
    		//Create The hole
    		
    		boolean creative = this.m_7846_().m_41784_().m_128471_("creative");
    		
    		int total = 0;
    		for(int i = 0; i < data.emptyVolume.size(); i++)
    		{
    			Vec3i vec = data.emptyVolume.get(i);
    			// The block is read before it is overwritten, and swapping these steps would count
    			// nothing.
    			Block block = level.m_8055_(new BlockPos(vec)).m_60734_();
    			if(block instanceof BlockLight)
    				total++;
    			level.m_7731_(new BlockPos(vec), Blocks.f_50016_.m_49966_(), Block.f_152388_);
    		}
    		if(thrower != null && !creative)
	        {
    			// For example, 8 light blocks removed with torch_places_n_light_sources at 2 and
    			// torch_return_rate at 1 drop 4 of Blocks.f_50081_ at the thrower's position; the
    			// int cast drops any fraction.
    			int torchReturn = (int)((total / ConfigHoleFiller.torch_places_n_light_sources.get()) * ConfigHoleFiller.torch_return_rate.get());
	        	Helper.Drop(level, creative, Blocks.f_50081_, torchReturn, thrower.m_20185_(), thrower.m_20186_(), thrower.m_20189_());
	        }
    	}
    	else
    	{
    		// One copy of this projectile's item is dropped at its position so the throw is not
    		// lost.
    		level.m_7967_(new ItemEntity(level, this.m_20185_(), this.m_20186_(), this.m_20189_(), new ItemStack(this.m_7881_(),1)));
    	}
    	// The projectile is removed in both branches, and because the parent hit handler is never
    	// called here, no other impact handling runs.
    	this.m_142687_(Entity.RemovalReason.KILLED);
    }
}
