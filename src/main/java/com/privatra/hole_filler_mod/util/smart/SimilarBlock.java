/*
 * Pairs a block with a float weight that defaults to 1.0, and builds it either from a registry id
 * string or from a block object.
 */
package com.privatra.hole_filler_mod.util.smart;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class SimilarBlock {
    public Block block;
    public float value = 1.0f;

    public SimilarBlock(final String _blockname){
        this(_blockname, 1.0f);
    }

    public SimilarBlock(final String _blockname, final float _val){
        final ResourceLocation res = new ResourceLocation(_blockname);

        // When this lookup yields null, block stays null and _val is dropped, so value stays 1.0.
        final Block _block = ForgeRegistries.BLOCKS.getValue(res);
        if(_block != null){
            this.block = _block;
            this.value = _val;
        }
    }

    /**
     * Value keeps its 1.0 default here.
     */
    public SimilarBlock(final Block _block){
        this.block = _block;
    }
}
