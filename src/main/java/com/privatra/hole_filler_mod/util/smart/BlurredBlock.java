package com.privatra.hole_filler_mod.util.smart;

import com.privatra.hole_filler_mod.util.Helper;
import com.privatra.hole_filler_mod.util.HoleUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * One position of a hole and the scores of the blocks around it. A pass gathers into newScores
 * and UpdateScores takes them in, so every position of a pass reads the same guesses. The linked
 * maps keep the order blocks were first seen, so equal scores always give the same winner.
 */
public class BlurredBlock {
    public Vec3i pos;
    LinkedHashMap<Block, Float> scores = new LinkedHashMap<Block, Float>();
    LinkedHashMap<Block, Float> newScores = new LinkedHashMap<Block, Float>();

    public BlurredBlock(Vec3i _pos) {
        this.pos = _pos;
    }

    /**
     * Weights follow HoleUtil.GetSimilarBlockFast: the same layer counts most, then below, then
     * above, adjacent blocks get a bonus, and every weight is divided by the manhattan distance.
     * Hole positions count with their current guess from pass 1 on, once they have one.
     */
    public void GetNewSurroundingsPopularity(Level world, int kernelSize, HashMap<Vec3i, BlurredBlock> blockMap, int pass) {
        int half = kernelSize / 2;

        for (int i = -half; i <= half; i++) {
            for (int j = -half; j <= half; j++) {
                for (int k = -half; k <= half; k++) {

                    int distance = Math.abs(i) + Math.abs(j) + Math.abs(k);

                    // skip centre
                    if (distance == 0) {
                        continue;
                    }

                    Vec3i vec = Helper.Add(pos, new Vec3i(i, j, k));
                    BlockPos bPos = new BlockPos(vec);
                    BlurredBlock other = blockMap.get(vec);
                    Block block = null;

                    if (other != null) {
                        if (pass >= 1 && !other.scores.isEmpty()) {
                            block = other.Best();
                        }
                    } else if (HoleUtil.IsValidSelectableBlock(world, bPos)) {
                        block = world.m_8055_(bPos).m_60734_();
                    }

                    if (block == null) {
                        continue;
                    }

                    float multiplier = 1.0f;
                    multiplier += j == 0 ? 13.1f : 0.0f;
                    multiplier += j < 0 ? 1.2f : 0.0f;
                    multiplier += distance == 1 ? 6.1f : 0.0f;

                    newScores.merge(block, multiplier / distance, Float::sum);
                }
            }
        }
    }

    /**
     * A pass that gathered nothing keeps the scores from before, so the closing call after the
     * last pass leaves the results in place.
     */
    public void UpdateScores() {
        if (!newScores.isEmpty()) {
            scores = newScores;
            newScores = new LinkedHashMap<Block, Float>();
        }
    }

    /**
     * The highest score wins, the first seen of equal scores. Dirt when nothing scored.
     */
    public Block Best() {
        Map.Entry<Block, Float> maxEntry = null;

        for (Map.Entry<Block, Float> entry : scores.entrySet()) {
            if (maxEntry == null || entry.getValue() > maxEntry.getValue()) {
                maxEntry = entry;
            }
        }

        return maxEntry != null ? maxEntry.getKey() : Blocks.f_50493_;
    }
}
