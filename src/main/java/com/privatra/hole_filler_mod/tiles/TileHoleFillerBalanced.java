/*
 * Balanced filler block entity: it reports the balanced filler type and places its set block where
 * one is given, while ticking, filling, curing and saving all run in TileHoleFillerBase.
 */
package com.privatra.hole_filler_mod.tiles;

import com.privatra.hole_filler_mod.init.ModTiles;
import com.privatra.hole_filler_mod.util.HoleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class TileHoleFillerBalanced extends TileHoleFillerBase {
    public TileHoleFillerBalanced(BlockPos pos, BlockState state){
        super(ModTiles.HOLE_FILLER_BALANCED.get(), pos, state);
    }

    @Override
    HoleUtil.FillerType GetFillerType(){
       return HoleUtil.FillerType.balanced;
    }

    @Override 
    public Block GetBlockToPlace(Vec3i pos){
        // A null blockToPlace falls back to the base default block for every position.
        return (blockToPlace != null) ? blockToPlace : super.GetBlockToPlace(pos);
    }

}
