/*
 * Declares each server setting on the builder that Config passes in, storing the returned handles
 * in static fields that other classes read. The order of the define calls is the order the
 * settings appear in the file. Ranged values have inclusive bounds. Enum values accept only the
 * names of HoleUtil.FillBlock constants.
 */
package com.privatra.hole_filler_mod.config;

import com.privatra.hole_filler_mod.util.HoleUtil;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The server settings of hole_filler_mod.toml. Each get() reads the loaded config, so the values
 * exist only after Config.LoadConfig has run.
 */
public class ConfigHoleFiller
{
    /**
     * Defaults to 9 blocks, within 1 to 64 inclusive; max_water_diameter has the same bounds.
     */
    public static ForgeConfigSpec.IntValue max_hole_diameter;
    /**
     * Defaults to 512 positions, within 1 to 30000; max_water_volume has the same bounds.
     */
    public static ForgeConfigSpec.IntValue max_hole_volume;
    public static ForgeConfigSpec.IntValue max_water_diameter;
    public static ForgeConfigSpec.IntValue max_water_volume;
    public static ForgeConfigSpec.IntValue fill_speed;
    public static ForgeConfigSpec.IntValue undo_timer;
    public static ForgeConfigSpec.IntValue torch_places_n_light_sources;
    public static ForgeConfigSpec.BooleanValue is_dirt_free;
    public static ForgeConfigSpec.BooleanValue restricted_use;
    public static ForgeConfigSpec.BooleanValue smart_preserve;
    public static ForgeConfigSpec.DoubleValue torch_return_rate;
    public static ForgeConfigSpec.EnumValue<HoleUtil.FillBlock> smart_preserve_fill_block;

    /**
     * Must run before builder.build(); until it does, each field here is null.
     */
    public static void init(ForgeConfigSpec.Builder builder)
    {
        max_hole_diameter = builder.comment("Widest hole a filler fills, in blocks")
                .defineInRange("max_hole_diameter", 9, 1, 64);
        max_hole_volume = builder.comment("Most blocks a filler places in one hole")
                .defineInRange("max_hole_volume", 512, 1, 30000);
        max_water_diameter = builder.comment("Widest pool the water and lava fillers fill, in blocks")
                .defineInRange("max_water_diameter", 9, 1, 64);
        max_water_volume = builder.comment("Most blocks the water and lava fillers place in one pool")
                .defineInRange("max_water_volume", 512, 1, 30000);
        // At the default of 5 and 20 ticks a second, 100 blocks go in each second, so a default
        // 512-block hole takes about 5.1 seconds.
        fill_speed = builder.comment("Blocks placed each tick (20 ticks a second)")
                .defineInRange("fill_speed", 5, 1, 64);
        undo_timer = builder.comment("Seconds a filled hole stays curing, during which breaking a Curing Block undoes it")
                .defineInRange("undo_timer", 5, 1, 200);
        // TileHoleFillerLight takes one torch for each group of this many lights: at the default
        // 4, ten lights cost three torches (4, 4 and 2).
        torch_places_n_light_sources = builder.comment("Light sources the light filler places for each torch")
                .defineInRange("torch_places_n_light_sources", 4, 1, 64);
        // When on, Helper.Drop also drops no dirt item.
        is_dirt_free = builder.comment("Fill with dirt without taking any from the inventory")
                .define("is_dirt_free", false);
        restricted_use = builder.comment("Only players with permission level 2 may throw fillers")
                .define("restricted_use", false);
        smart_preserve = builder.comment("The smart filler keeps its matched blocks for the surface and fills hidden positions with smart_preserve_fill_block")
                .define("smart_preserve", false);
        // A fraction from 0.0 to 1.0 inclusive; the default 0.25 is one in four.
        torch_return_rate = builder.comment("Share of the torches given back when the dark filler douses lights")
                .defineInRange("torch_return_rate", 0.25, 0.0, 1.0);
        // Read only when smart_preserve is on; the default is the dirt constant of
        // HoleUtil.FillBlock.
        smart_preserve_fill_block = builder.comment("Block the smart filler puts in hidden positions when smart_preserve is on")
                .defineEnum("smart_preserve_fill_block", HoleUtil.FillBlock.dirt);
    }
}
