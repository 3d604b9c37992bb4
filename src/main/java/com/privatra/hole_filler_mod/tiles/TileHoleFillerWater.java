package com.privatra.hole_filler_mod.tiles;

import com.privatra.hole_filler_mod.init.ModTiles;
import com.privatra.hole_filler_mod.util.HoleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The water filler type makes HoleData find the hole through GetWaterHole. Water has no item, so its
 * stack is empty and counts 0: the base Start and TakeAndPlace take nothing.
 */
public class TileHoleFillerWater extends TileHoleFillerBase {
    public TileHoleFillerWater(BlockPos pos, BlockState state){
        super(ModTiles.HOLE_FILLER_WATER.get(), pos, state);
    }

    @Override
    HoleUtil.FillerType GetFillerType(){
       return HoleUtil.FillerType.water;
    }

    @Override
    public Block GetBlockToPlace(Vec3i pos){
        return Blocks.f_49990_;
    }
}
