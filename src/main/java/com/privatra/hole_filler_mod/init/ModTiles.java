/*
 * Registers seven block entity types, one for each filler block in ModBlocks. Each type is built
 * by BlockEntityType.Builder from a tile constructor reference and the block it is valid on.
 * curing_block and light_block get no tile type here. Because each supplier calls get() on a
 * ModBlocks entry, those blocks must already be registered when these suppliers run.
 */
package com.privatra.hole_filler_mod.init;

import com.privatra.hole_filler_mod.tiles.TileHoleFiller;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerBalanced;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerBalancedSlice;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerLava;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerLight;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerSmart;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerWater;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModTiles {
    /**
     * Uses the same hole_filler_mod namespace as the block and item registers.
     */
    public static final DeferredRegister<BlockEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "hole_filler_mod");

    /**
     * All seven builders end with the same m_58966_(null) call.
     */
    public static final RegistryObject<BlockEntityType<TileHoleFiller>> HOLE_FILLER = TILES.register(
        "tile_hole_filler",
        () -> BlockEntityType.Builder.m_155273_(
            TileHoleFiller::new,
            ModBlocks.hole_filler_block.get())
            .m_58966_(null)
    );

    public static final RegistryObject<BlockEntityType<TileHoleFillerBalanced>> HOLE_FILLER_BALANCED = TILES.register(
        "tile_hole_filler_balanced",
        () -> BlockEntityType.Builder.m_155273_(
            TileHoleFillerBalanced::new,
            ModBlocks.hole_filler_block_balanced.get())
            .m_58966_(null)
    );

    public static final RegistryObject<BlockEntityType<TileHoleFillerSmart>> HOLE_FILLER_SMART = TILES.register(
        "tile_hole_filler_smart",
        () -> BlockEntityType.Builder.m_155273_(
            TileHoleFillerSmart::new,
            ModBlocks.hole_filler_block_smart.get())
            .m_58966_(null)
    );

    public static final RegistryObject<BlockEntityType<TileHoleFillerWater>> HOLE_FILLER_WATER = TILES.register(
        "tile_hole_filler_water",
        () -> BlockEntityType.Builder.m_155273_(
            TileHoleFillerWater::new,
            ModBlocks.hole_filler_block_water.get())
            .m_58966_(null)
    );

    public static final RegistryObject<BlockEntityType<TileHoleFillerLava>> HOLE_FILLER_LAVA = TILES.register(
        "tile_hole_filler_lava",
        () -> BlockEntityType.Builder.m_155273_(
            TileHoleFillerLava::new,
            ModBlocks.hole_filler_block_lava.get())
            .m_58966_(null)
    );

    /**
     * Because of this pairing, EntityThrowableHoleFillerLight can cast the tile at a freshly
     * placed light filler block to TileHoleFillerLight.
     */
    public static final RegistryObject<BlockEntityType<TileHoleFillerLight>> HOLE_FILLER_LIGHT = TILES.register(
        "tile_hole_filler_light",
        () -> BlockEntityType.Builder.m_155273_(
            TileHoleFillerLight::new,
            ModBlocks.hole_filler_block_light.get())
            .m_58966_(null)
    );

    /**
     * Each type is valid on exactly one block, so a tile class never appears on a filler block
     * other than its own.
     */
    public static final RegistryObject<BlockEntityType<TileHoleFillerBalancedSlice>> HOLE_FILLER_BALANCED_SLICE = TILES.register(
        "tile_hole_filler_balanced_slice",
        () -> BlockEntityType.Builder.m_155273_(
            TileHoleFillerBalancedSlice::new,
            ModBlocks.hole_filler_block_balanced_slice.get())
            .m_58966_(null)
    );
}
