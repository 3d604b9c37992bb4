/*
 * Declares all of the mod's blocks in a single DeferredRegister. Each entry is a name with a
 * supplier, so the block is built only when the register runs, and other code reaches it through
 * RegistryObject.get(), as the projectiles' SpawnBlock methods and the ModTiles suppliers do.
 * Seven of the nine entries copy their base properties from Blocks.f_50129_. Every entry passes a
 * fresh IOpaque to m_60924_ and calls m_60955_.
 */
package com.privatra.hole_filler_mod.init;

import com.privatra.hole_filler_mod.blocks.BlockCuring;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerBalanced;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerBalancedSlice;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerLava;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerLight;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerSimple;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerSmart;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerWater;
import com.privatra.hole_filler_mod.blocks.BlockLight;
import com.privatra.hole_filler_mod.util.IOpaque;
import com.privatra.hole_filler_mod.util.ISuffocate;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * ModItems, ModTabs and ModTiles use this same namespace string.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "hole_filler_mod");

    /**
     * Each filler block gets its own IOpaque instance and does not share one with the other
     * entries.
     */
    public static final RegistryObject<BlockHoleFillerSimple> hole_filler_block = BLOCKS.register("hole_filler_block",
            () -> new BlockHoleFillerSimple(
                BlockBehaviour.Properties
                .m_60926_(Blocks.f_50129_)
                .m_60924_(new IOpaque()).m_60955_()));

    /**
     * ModTiles reads this entry and the other filler entries through get() inside its suppliers,
     * so the blocks must be registered before those suppliers run.
     */
    public static final RegistryObject<BlockHoleFillerBalanced> hole_filler_block_balanced = BLOCKS.register("hole_filler_block_balanced",
            () -> new BlockHoleFillerBalanced(
                BlockBehaviour.Properties
                .m_60926_(Blocks.f_50129_)
                .m_60924_(new IOpaque()).m_60955_()));

    public static final RegistryObject<BlockHoleFillerSmart> hole_filler_block_smart = BLOCKS.register("hole_filler_block_smart",
            () -> new BlockHoleFillerSmart(
                BlockBehaviour.Properties
                .m_60926_(Blocks.f_50129_)
                .m_60924_(new IOpaque()).m_60955_()));

    /**
     * The curing block is one of the two entries that don't copy Blocks.f_50129_; it takes its
     * properties from Blocks.f_50493_, the same block the light tile uses as its default fill.
     */
    public static final RegistryObject<BlockCuring> curing_block = BLOCKS.register("curing_block",
            () -> new BlockCuring(
                BlockBehaviour.Properties
                .m_60926_(Blocks.f_50493_)
                .m_60924_(new IOpaque()).m_60955_()));

    public static final RegistryObject<BlockHoleFillerWater> hole_filler_block_water = BLOCKS.register("hole_filler_block_water",
            () -> new BlockHoleFillerWater(
                BlockBehaviour.Properties
                .m_60926_(Blocks.f_50129_)
                .m_60924_(new IOpaque()).m_60955_()));

    public static final RegistryObject<BlockHoleFillerLava> hole_filler_block_lava = BLOCKS.register("hole_filler_block_lava",
            () -> new BlockHoleFillerLava(
                BlockBehaviour.Properties
                .m_60926_(Blocks.f_50129_)
                .m_60924_(new IOpaque()).m_60955_()));

    /**
     * The light projectile spawns this block, and ModTiles binds TileHoleFillerLight to it.
     */
    public static final RegistryObject<BlockHoleFillerLight> hole_filler_block_light = BLOCKS.register("hole_filler_block_light",
            () -> new BlockHoleFillerLight(
                BlockBehaviour.Properties
                .m_60926_(Blocks.f_50129_)
                .m_60924_(new IOpaque()).m_60955_()));

    /**
     * light_block carries the most settings: its light function returns 15 for every state, it
     * adds an ISuffocate predicate through m_60960_, and it is the only entry that calls m_60910_,
     * m_60953_ and m_60966_.
     */
    public static final RegistryObject<BlockLight> light_block = BLOCKS.register("light_block",
            () -> new BlockLight(
                BlockBehaviour.Properties
                .m_60926_(Blocks.f_50336_)
                .m_60924_(new IOpaque()).m_60955_().m_60910_().m_60953_((bs) -> 15).m_60960_(new ISuffocate()).m_60966_()));

    /**
     * ModTiles binds TileHoleFillerBalancedSlice to this block.
     */
    public static final RegistryObject<BlockHoleFillerBalancedSlice> hole_filler_block_balanced_slice = BLOCKS.register("hole_filler_block_balanced_slice",
            () -> new BlockHoleFillerBalancedSlice(
                BlockBehaviour.Properties
                .m_60926_(Blocks.f_50129_)
                .m_60924_(new IOpaque()).m_60955_()));
    
}
