package com.privatra.hole_filler_mod.util.smart;

import java.util.Vector;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Blocks that may stand in for each other, highest value first. Entries whose name is unknown
 * come back as air from the registry and are left out.
 */
public class SimilarBlockPattern {
    public Vector<SimilarBlock> blocks = new Vector<SimilarBlock>();

    public SimilarBlockPattern(SimilarBlock... entries) {
        for (SimilarBlock entry : entries) {
            if (entry.block != null && entry.block != Blocks.f_50016_) {
                blocks.add(entry);
            }
        }

        // stable sort, so equal values keep the order they were given in
        blocks.sort((a, b) -> Float.compare(b.value, a.value));
    }

    /**
     * With overridePriority the given block comes first, then the pattern in priority order.
     */
    public Vector<Block> BlocksByPriority(Block block, boolean overridePriority) {
        Vector<Block> res = new Vector<Block>();

        if (overridePriority) {
            res.add(block);
        }

        for (int i = 0; i < blocks.size(); i++) {
            Block check = blocks.get(i).block;
            if (!res.contains(check)) {
                res.add(check);
            }
        }

        return res;
    }
}
