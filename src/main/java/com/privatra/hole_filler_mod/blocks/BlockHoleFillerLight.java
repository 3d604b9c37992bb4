/*
 * Filler block whose tile is a TileHoleFillerLight; the server-side ticker and vein breaking are
 * inherited unchanged.
 */
package com.privatra.hole_filler_mod.blocks;

import com.privatra.hole_filler_mod.tiles.TileHoleFillerLight;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockHoleFillerLight extends BlockHoleFillerBase {

    public BlockHoleFillerLight(BlockBehaviour.Properties prop) {

        super(prop);
    }

    /**
     * Creates a new light tile for each position where this block is set, bound to that position
     * and state.
     */
    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {

        return new TileHoleFillerLight(blockPos, blockState);
    }
}
