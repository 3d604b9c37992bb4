package com.privatra.hole_filler_mod.tiles;

import com.privatra.hole_filler_mod.init.ModTiles;
import com.privatra.hole_filler_mod.util.HoleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The lava filler type makes HoleData find the hole through GetWaterHole. Lava has no item, so its
 * stack is empty and counts 0: the base Start and TakeAndPlace take nothing.
 */
public class TileHoleFillerLava extends TileHoleFillerBase {
    public TileHoleFillerLava(BlockPos pos, BlockState state){
        super(ModTiles.HOLE_FILLER_LAVA.get(), pos, state);
    }

    @Override
    HoleUtil.FillerType GetFillerType(){
       return HoleUtil.FillerType.lava;
    }

    @Override
    public Block GetBlockToPlace(Vec3i pos){
        return Blocks.f_49991_;
    }
}
