/*
 * Filler block that gives each placed position a TileHoleFillerBalanced; ticking and vein breaking
 * come from BlockHoleFillerBase.
 */
package com.privatra.hole_filler_mod.blocks;

import com.privatra.hole_filler_mod.tiles.TileHoleFillerBalanced;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockHoleFillerBalanced extends BlockHoleFillerBase {

    public BlockHoleFillerBalanced(BlockBehaviour.Properties prop) {

        super(prop);
    }

    /**
     * The EntityBlock hook that creates the block entity: each call builds a new tile bound to the
     * given position and state, so no two positions share one.
     */
    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {

        return new TileHoleFillerBalanced(blockPos, blockState);
    }
}
