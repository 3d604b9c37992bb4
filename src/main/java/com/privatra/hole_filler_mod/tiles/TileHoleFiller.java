package com.privatra.hole_filler_mod.tiles;

import com.privatra.hole_filler_mod.init.ModTiles;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Plain filler: everything, dirt included, comes from the base class.
 */
public class TileHoleFiller extends TileHoleFillerBase {
    public TileHoleFiller(BlockPos pos, BlockState state){
        super(ModTiles.HOLE_FILLER.get(), pos, state);
    }
}
