package com.privatra.hole_filler_mod.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The light source the light filler leaves. Its light level and shape come from ModBlocks.
 */
public class BlockLight extends Block {

    public BlockLight(BlockBehaviour.Properties prop) {

        super(prop);
    }
}
