/*
 * Filler block whose tile is the plain TileHoleFiller; the server-side ticker and vein breaking
 * are inherited unchanged.
 */
package com.privatra.hole_filler_mod.blocks;

import com.privatra.hole_filler_mod.tiles.TileHoleFiller;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockHoleFillerSimple extends BlockHoleFillerBase {

    public BlockHoleFillerSimple(BlockBehaviour.Properties prop) {

        super(prop);
    }

    /**
     * Creates a new plain filler tile for each position where this block is set, bound to that
     * position and state.
     */
    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {

        return new TileHoleFiller(blockPos, blockState);
    }
}
