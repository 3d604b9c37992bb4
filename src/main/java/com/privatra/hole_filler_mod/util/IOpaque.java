/*
 * Supplies a block-state predicate that answers false for every state, level and position.
 */
package com.privatra.hole_filler_mod.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Never a redstone conductor (ModBlocks passes it to m_60924_).
 */
public class IOpaque implements BlockBehaviour.StatePredicate {
    @Override
    public boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos) {
        // All three arguments are ignored, so the answer never depends on where the block is.
        return false;
    }
}
