/*
 * Block variant that differs from BlockHoleFillerBase only in its block entity factory, which
 * creates a TileHoleFillerBalancedSlice.
 */
package com.privatra.hole_filler_mod.blocks;

import com.privatra.hole_filler_mod.tiles.TileHoleFillerBalancedSlice;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockHoleFillerBalancedSlice extends BlockHoleFillerBase {

    public BlockHoleFillerBalancedSlice(BlockBehaviour.Properties prop) {

        super(prop);
    }

    /**
     * Returns a fresh tile for the given position and state on each call, so no instance is shared
     * between blocks.
     */
    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {

        return new TileHoleFillerBalancedSlice(blockPos, blockState);
    }
}
