/*
 * Maps blocks to the block whose item is taken in their place. Initialise fills the map and Get
 * reads it, so Initialise must run first before Get substitutes anything.
 */
package com.privatra.hole_filler_mod.util.smart;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Blocks a player can't hold as an item, each with the block to take in its place.
 */
public class OneWayBlocks {
    static HashMap<Block, Block> blocks = new HashMap<Block, Block>();

    public static void Initialise() {
        // Clearing first means repeated calls start from an empty map.
        blocks.clear();

        Add("minecraft:farmland", "minecraft:dirt");
        Add("minecraft:dirt_path", "minecraft:dirt");
    }

    static void Add(String from, String to) {
        Block fromBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(from));
        Block toBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(to));
        blocks.put(fromBlock, toBlock);
    }

    public static Block Get(Block block) {
        // A block with no entry maps to itself, so any block can be passed.
        return blocks.getOrDefault(block, block);
    }
}
