package com.privatra.hole_filler_mod.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.io.File;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config
{
    public static final ForgeConfigSpec config_server;

    static
    {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        ConfigHoleFiller.init(builder);
        config_server = builder.build();
    }

    /**
     * Reads the toml at path into spec. A missing file, or a missing or invalid setting, is
     * written back with its default and comment.
     */
    public static void LoadConfig(ForgeConfigSpec spec, String path)
    {
        CommentedFileConfig file = CommentedFileConfig.builder(new File(path)).sync().autosave().writingMode(WritingMode.REPLACE).build();
        file.load();
        spec.setConfig(file);
    }
}
