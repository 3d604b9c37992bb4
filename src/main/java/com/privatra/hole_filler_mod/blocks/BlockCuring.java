package com.privatra.hole_filler_mod.blocks;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Placed by a filler while a position cures; HoleData swaps it for the real block later.
 */
public class BlockCuring extends BlockVeinBreakable {

    public BlockCuring(BlockBehaviour.Properties prop) {

        super(prop);
    }
}
