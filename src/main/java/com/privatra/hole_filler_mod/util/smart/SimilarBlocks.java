/*
 * Builds a static table that maps a block to an ordered, weighted list of other blocks to try in
 * its place. Initialise fills the table by calling Add once per block name. Add looks each name up
 * in the Forge block registry at the time it is called, so Initialise has to run after these
 * blocks are registered. Get reads the table and falls back to a one-entry pattern for any block
 * that was never added, so it never returns null.
 */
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
    /**
     * Shared through the static methods and keyed by the Block object the registry returned, so
     * Get matches by block identity, not by name.
     */
    static HashMap<Block, SimilarBlockPattern> patterns = new HashMap<Block, SimilarBlockPattern>();

    /**
     * clear() runs first, so a repeated call rebuilds the same 17 names rather than keeping keys
     * from an earlier run.
     */
    public static void Initialise() {
        patterns.clear();

        // Each list opens at 1.0 and its weights never rise further down. For stone that is 1.0,
        // 0.9, 0.7, then diorite and granite tied at 0.6.
        Add("minecraft:stone",
            new SimilarBlock("minecraft:stone", 1.0f),
            new SimilarBlock("minecraft:cobblestone", 0.9f),
            new SimilarBlock("minecraft:andesite", 0.7f),
            new SimilarBlock("minecraft:diorite", 0.6f),
            new SimilarBlock("minecraft:granite", 0.6f),
            new SimilarBlock("minecraft:deepslate", 0.5f),
            new SimilarBlock("minecraft:cobbled_deepslate", 0.4f));
        Add("minecraft:cobblestone",
            new SimilarBlock("minecraft:cobblestone", 1.0f),
            new SimilarBlock("minecraft:stone", 0.9f),
            new SimilarBlock("minecraft:cobbled_deepslate", 0.7f),
            new SimilarBlock("minecraft:andesite", 0.6f));
        Add("minecraft:deepslate",
            new SimilarBlock("minecraft:deepslate", 1.0f),
            new SimilarBlock("minecraft:cobbled_deepslate", 0.9f),
            new SimilarBlock("minecraft:stone", 0.7f),
            new SimilarBlock("minecraft:cobblestone", 0.6f));
        Add("minecraft:cobbled_deepslate",
            new SimilarBlock("minecraft:cobbled_deepslate", 1.0f),
            new SimilarBlock("minecraft:deepslate", 0.9f),
            new SimilarBlock("minecraft:cobblestone", 0.7f));
        // The three share one template with the key first, so diorite gets diorite 1.0, stone 0.8,
        // cobblestone 0.7.
        for (String name : new String[] { "minecraft:granite", "minecraft:diorite", "minecraft:andesite" }) {
            Add(name,
                new SimilarBlock(name, 1.0f),
                new SimilarBlock("minecraft:stone", 0.8f),
                new SimilarBlock("minecraft:cobblestone", 0.7f));
        }

        Add("minecraft:dirt",
            new SimilarBlock("minecraft:dirt", 1.0f),
            new SimilarBlock("minecraft:coarse_dirt", 0.8f),
            new SimilarBlock("minecraft:rooted_dirt", 0.7f),
            new SimilarBlock("minecraft:grass_block", 0.6f),
            new SimilarBlock("minecraft:podzol", 0.5f));
        Add("minecraft:grass_block",
            new SimilarBlock("minecraft:dirt", 1.0f),
            new SimilarBlock("minecraft:grass_block", 0.9f),
            new SimilarBlock("minecraft:coarse_dirt", 0.7f),
            new SimilarBlock("minecraft:rooted_dirt", 0.6f),
            new SimilarBlock("minecraft:podzol", 0.5f));
        // The same idea for these three, so podzol gets podzol 1.0, dirt 0.9, grass_block 0.5.
        for (String name : new String[] { "minecraft:coarse_dirt", "minecraft:rooted_dirt", "minecraft:podzol" }) {
            Add(name,
                new SimilarBlock(name, 1.0f),
                new SimilarBlock("minecraft:dirt", 0.9f),
                new SimilarBlock("minecraft:grass_block", 0.5f));
        }

        // Lists are not mirrored: sand offers sandstone but red_sand does not, and gravel and
        // netherrack point to cobblestone while cobblestone's list names neither.
        Add("minecraft:sand",
            new SimilarBlock("minecraft:sand", 1.0f),
            new SimilarBlock("minecraft:red_sand", 0.8f),
            new SimilarBlock("minecraft:sandstone", 0.5f));
        Add("minecraft:red_sand",
            new SimilarBlock("minecraft:red_sand", 1.0f),
            new SimilarBlock("minecraft:sand", 0.8f));
        Add("minecraft:sandstone",
            new SimilarBlock("minecraft:sandstone", 1.0f),
            new SimilarBlock("minecraft:sand", 0.6f));
        Add("minecraft:gravel",
            new SimilarBlock("minecraft:gravel", 1.0f),
            new SimilarBlock("minecraft:cobblestone", 0.6f));
        Add("minecraft:netherrack",
            new SimilarBlock("minecraft:netherrack", 1.0f),
            new SimilarBlock("minecraft:cobblestone", 0.5f));
    }

    /**
     * A later Add for the same block replaces the stored pattern instead of merging into it.
     */
    static void Add(String name, SimilarBlock... entries) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
        patterns.put(block, new SimilarBlockPattern(entries));
    }

    /**
     * A block with no pattern of its own gets one holding just itself.
     */
    public static SimilarBlockPattern Get(Block block) {
        SimilarBlockPattern pattern = patterns.get(block);

        if (pattern == null) {
            // Built fresh on each call and not put into patterns, so the map keeps only what
            // Initialise added.
            pattern = new SimilarBlockPattern(new SimilarBlock(block));
        }

        return pattern;
    }
}
