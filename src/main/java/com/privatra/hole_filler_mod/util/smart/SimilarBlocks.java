package com.privatra.hole_filler_mod.util.smart;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The pattern of blocks to try for each block, keyed by the block asked for. A buried grass block
 * asks for dirt first; the surface one is put first by the caller's priority override.
 */
public class SimilarBlocks {
    static HashMap<Block, SimilarBlockPattern> patterns = new HashMap<Block, SimilarBlockPattern>();

    public static void Initialise() {
        patterns.clear();

        Add("minecraft:stone",
            new SB("minecraft:stone", 1.0f),
            new SB("minecraft:cobblestone", 0.9f),
            new SB("minecraft:andesite", 0.7f),
            new SB("minecraft:diorite", 0.6f),
            new SB("minecraft:granite", 0.6f),
            new SB("minecraft:deepslate", 0.5f),
            new SB("minecraft:cobbled_deepslate", 0.4f));
        Add("minecraft:cobblestone",
            new SB("minecraft:cobblestone", 1.0f),
            new SB("minecraft:stone", 0.9f),
            new SB("minecraft:cobbled_deepslate", 0.7f),
            new SB("minecraft:andesite", 0.6f));
        Add("minecraft:deepslate",
            new SB("minecraft:deepslate", 1.0f),
            new SB("minecraft:cobbled_deepslate", 0.9f),
            new SB("minecraft:stone", 0.7f),
            new SB("minecraft:cobblestone", 0.6f));
        Add("minecraft:cobbled_deepslate",
            new SB("minecraft:cobbled_deepslate", 1.0f),
            new SB("minecraft:deepslate", 0.9f),
            new SB("minecraft:cobblestone", 0.7f));
        for (String name : new String[] { "minecraft:granite", "minecraft:diorite", "minecraft:andesite" }) {
            Add(name,
                new SB(name, 1.0f),
                new SB("minecraft:stone", 0.8f),
                new SB("minecraft:cobblestone", 0.7f));
        }

        Add("minecraft:dirt",
            new SB("minecraft:dirt", 1.0f),
            new SB("minecraft:coarse_dirt", 0.8f),
            new SB("minecraft:rooted_dirt", 0.7f),
            new SB("minecraft:grass_block", 0.6f),
            new SB("minecraft:podzol", 0.5f));
        Add("minecraft:grass_block",
            new SB("minecraft:dirt", 1.0f),
            new SB("minecraft:grass_block", 0.9f),
            new SB("minecraft:coarse_dirt", 0.7f),
            new SB("minecraft:rooted_dirt", 0.6f),
            new SB("minecraft:podzol", 0.5f));
        for (String name : new String[] { "minecraft:coarse_dirt", "minecraft:rooted_dirt", "minecraft:podzol" }) {
            Add(name,
                new SB(name, 1.0f),
                new SB("minecraft:dirt", 0.9f),
                new SB("minecraft:grass_block", 0.5f));
        }

        Add("minecraft:sand",
            new SB("minecraft:sand", 1.0f),
            new SB("minecraft:red_sand", 0.8f),
            new SB("minecraft:sandstone", 0.5f));
        Add("minecraft:red_sand",
            new SB("minecraft:red_sand", 1.0f),
            new SB("minecraft:sand", 0.8f));
        Add("minecraft:sandstone",
            new SB("minecraft:sandstone", 1.0f),
            new SB("minecraft:sand", 0.6f));
        Add("minecraft:gravel",
            new SB("minecraft:gravel", 1.0f),
            new SB("minecraft:cobblestone", 0.6f));
        Add("minecraft:netherrack",
            new SB("minecraft:netherrack", 1.0f),
            new SB("minecraft:cobblestone", 0.5f));
    }

    static void Add(String name, SB... entries) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
        patterns.put(block, new SimilarBlockPattern(entries));
    }

    /**
     * A block with no pattern of its own gets one holding just itself.
     */
    public static SimilarBlockPattern Get(Block block) {
        SimilarBlockPattern pattern = patterns.get(block);

        if (pattern == null) {
            pattern = new SimilarBlockPattern(new SB(block));
        }

        return pattern;
    }
}
