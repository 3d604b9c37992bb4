/*
 * Smart filler block entity: it fills each position with the block recorded for it in the hole
 * data's volume map and writes back whatever block it actually takes. Start scans the hole without
 * gravity and takes the filler's own block, storing it at the filler's position so the final
 * curing swap turns the filler into that block. TakeAndPlace chooses each block through
 * GetBlockToTakeAndFillWith, which may pick a similar inventory block or a fallback. DropInventory
 * refunds the block held in each curing state.
 */
package com.privatra.hole_filler_mod.tiles;

import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.init.ModBlocks;
import com.privatra.hole_filler_mod.init.ModTiles;
import com.privatra.hole_filler_mod.util.Helper;
import com.privatra.hole_filler_mod.util.HoleData;
import com.privatra.hole_filler_mod.util.HoleUtil;
import com.privatra.hole_filler_mod.util.InventoryHelper;
import com.privatra.hole_filler_mod.util.smart.CuringState;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/*
	Fills each position with the block recorded in the hole data, 
	taking that block or a similar one from the thrower's inventory. 
*/
public class TileHoleFillerSmart extends TileHoleFillerBase {
    public TileHoleFillerSmart(BlockPos pos, BlockState state){
        super(ModTiles.HOLE_FILLER_SMART.get(), pos, state);
    }
    
	@Override
    HoleUtil.FillerType GetFillerType(){
       return HoleUtil.FillerType.smart;
    }
   
	@Override 
    public Block GetBlockToPlace(Vec3i vec){
		if(holedata != null && holedata.volume != null){
			Block potential = holedata.volume.get(vec);
			
			if(potential != null){ 
				return potential;
			}
		}

		// Fall back to the default block. 
		 return super.GetBlockToPlace(vec);
	}

	@Override
	public void Start(){
		if(thrower == null){
			return;
		}
		Container inv = thrower.m_150109_();
		// With no inventory outside creativeMode, the filler's position becomes the base default
		// block when is_dirt_free is set, and is otherwise left as it is.
		if(inv == null && !creativeMode){
			if(ConfigHoleFiller.is_dirt_free.get()){
				f_58857_.m_46597_(f_58858_, Blocks.f_50493_.m_49966_());	
			}
			return; // no inventory to take blocks from 
		}
		
		thrower.m_5661_(Component.m_237113_("Calculating...."), true); //actionbar  
		// Gravity is always off for this filler.
		holedata = new HoleData(this.f_58857_, f_58858_, GetFillerType(), false, thrower);	
		thrower.m_5661_(Component.m_237113_(" "), true); //actionbar  
		Block thisBlockWillBe = GetBlockToTakeAndFillWith(f_58858_, inv);
		if(thisBlockWillBe != null && (InventoryHelper.HasStack(inv, Helper.Single(thisBlockWillBe), true) || creativeMode) ){ 
			if(InventoryHelper.Take(inv, Helper.Single(thisBlockWillBe), creativeMode, true)){
				// Recording the taken block at the filler's position is what lets TickCuringStates
				// turn the filler into it.
				holedata.volume.put(f_58858_, thisBlockWillBe);
				running = true;

			}

			LogThrow();
		} else { // Oops, nothing to fill the hole with. Back to the drawing board. 
			// Clearing holedata stops the curing tick for this filler.
			holedata = null;
			if(!thrower.m_150110_().f_35937_){ // not in creative, drop the throwable back
				ItemEntity entity = new ItemEntity(this.f_58857_, thrower.m_20185_(),thrower.m_20186_(),thrower.m_20189_(), new ItemStack(GetThrowableItem(), 1));
				f_58857_.m_7967_(entity);
			}
			f_58857_.m_46597_(f_58858_, Blocks.f_50016_.m_49966_());	
			EndPlacement("Missing Resources");
		} 	
	}
	
	/**
	 * In creativeMode this returns the recorded block unchanged. Otherwise it asks InventoryHelper
	 * for a similar block, allowed to override type priority when HoleUtil says so, and with
	 * smart_preserve on, any non-surface position gets FailSafeBlock instead. A null pick falls
	 * back to the recorded block: with no match for a recorded block X it returns X, which
	 * TakeAndPlace then rejects if the inventory has none.
	 */
	Block GetBlockToTakeAndFillWith(Vec3i vec, Container inv){
		Block possibleBlock = GetBlockToPlace(vec);
		if(creativeMode){
			return possibleBlock;
		}

		boolean canOverride = HoleUtil.CanOverrideBlockTypePriority(this.f_58857_, vec, possibleBlock, holedata.volume);
		Block targetBlock = InventoryHelper.TryTakeSimilarBlock(creativeMode, possibleBlock, inv, false, canOverride);
		
		if(ConfigHoleFiller.smart_preserve.get() && !HoleUtil.IsSurfaceBlock(this.f_58857_, vec, holedata.volume)){
			targetBlock = FailSafeBlock();
		}

		return targetBlock == null ? possibleBlock : targetBlock;
	}

	/**
	 * Returns the base default block when is_dirt_free is set, and HoleUtil's smart fill block
	 * otherwise.
	 */
	public Block FailSafeBlock(){
		if(ConfigHoleFiller.is_dirt_free.get()){
			return Blocks.f_50493_;
		}
		return HoleUtil.GetSmartFillBlock();
	}


	@Override
	public boolean TakeAndPlace(Container inv, Block block){ 
		if(block == null){
			return false;
		}

		Vec3i vec = holedata.emptyVolume.firstElement();
		// In creativeMode every call consumes the position and reports success, and
		// non-replaceable spots are skipped silently.
		if(creativeMode){
			holedata.emptyVolume.remove(0);  
			if(HoleUtil.IsReplaceableBlock(this.f_58857_, new BlockPos(vec))){
				holedata.filledVolume.put(vec, new CuringState(vec, block));
				f_58857_.m_46597_(new BlockPos(vec), ModBlocks.curing_block.get().m_49966_()); 	
			}
			return true;
		}
		Block targetBlock = GetBlockToTakeAndFillWith(vec, inv);
		// The choice is stored before the checks, so Fill's missing-resources message names the
		// block actually sought.
		holedata.volume.put(vec, targetBlock); 
		// Failing here keeps the position queued, so Fill's contains check ends the fill.
		if(targetBlock == null || inv == null || !InventoryHelper.HasStack(inv, Helper.Single(targetBlock), true)){ 
			return false;
		}
		
		 
		// From here the position is consumed, and a non-replaceable spot or a failed take returns
		// false with it already gone.
		holedata.emptyVolume.remove(0);  
		 

		if(HoleUtil.IsReplaceableBlock(this.f_58857_, new BlockPos(vec))){
			if(InventoryHelper.Take(inv, Helper.Single(targetBlock), creativeMode, true)){
				holedata.filledVolume.put(vec, new CuringState(vec, targetBlock));
				f_58857_.m_46597_(new BlockPos(vec), ModBlocks.curing_block.get().m_49966_()); 	
				return true;
			}
		} 

		return false; 
	}
	/**
	 * Refunds each filled position's own curing block rather than one shared block, plus the block
	 * recorded at the filler's position when includeSelf is set; nothing is refunded in
	 * creativeMode or to a creative player.
	 */
	@Override
	public void DropInventory(Player player, boolean includeSelf){
		if(creativeMode || player.m_150110_().f_35937_){
			return;
		}
		if(holedata == null){
			return;
		}

		for(Map.Entry<Vec3i,CuringState> entry : holedata.filledVolume.entrySet()){
			Block block = entry.getValue().block; 
    		Helper.Drop(f_58857_, creativeMode, block, player.m_20185_(),player.m_20186_(),player.m_20189_());
		}
		if(includeSelf){

    		Helper.Drop(f_58857_, creativeMode, GetBlockToPlace(f_58858_), player.m_20185_(),player.m_20186_(),player.m_20189_());
		}

	}
}
