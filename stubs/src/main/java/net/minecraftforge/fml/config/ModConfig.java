// Stand-in for net.minecraftforge.fml.config.ModConfig (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
