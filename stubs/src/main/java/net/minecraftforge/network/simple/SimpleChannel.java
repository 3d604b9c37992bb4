// Stand-in for net.minecraftforge.network.simple.SimpleChannel (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.network.simple;

import net.minecraft.resources.ResourceLocation;

public class SimpleChannel {
    public final ResourceLocation name;
    public final String version;

    public SimpleChannel(ResourceLocation name, String version) {
        this.name = name;
        this.version = version;
    }
}
