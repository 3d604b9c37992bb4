/*
 * Slice filler block entity: it reports the slice filler type, places its set block or the base
 * default, and builds its hole data from the stored hit result rather than from the filler's own
 * position.
 */
package com.privatra.hole_filler_mod.tiles;

import com.privatra.hole_filler_mod.init.ModTiles;
import com.privatra.hole_filler_mod.util.HoleData;
import com.privatra.hole_filler_mod.util.HoleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class TileHoleFillerBalancedSlice extends TileHoleFillerBase {
    public TileHoleFillerBalancedSlice(BlockPos pos, BlockState state){
        super(ModTiles.HOLE_FILLER_BALANCED_SLICE.get(), pos, state);
    }
    @Override
    HoleUtil.FillerType GetFillerType(){
       return HoleUtil.FillerType.slice;
    }

    @Override 
    public Block GetBlockToPlace(Vec3i pos){
        return (blockToPlace != null) ? blockToPlace : super.GetBlockToPlace(pos);
    }

    @Override
    public HoleData GenerateData(boolean gravity){
       // The gravity flag that Start computes is ignored here, and the hole is built from
       // blockHitResult rather than from this block's position.
       return new HoleData(this.f_58857_, this.blockHitResult, GetFillerType(), this.thrower);
    }
}
