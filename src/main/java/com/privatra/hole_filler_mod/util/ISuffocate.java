package com.privatra.hole_filler_mod.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Never suffocates an entity inside the block (ModBlocks passes it to m_60960_).
 */
public class ISuffocate implements BlockBehaviour.StatePredicate {
    @Override
    public boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }
}
