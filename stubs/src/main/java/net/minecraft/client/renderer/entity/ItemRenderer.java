// Stand-in for net.minecraft.client.renderer.entity.ItemRenderer (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.renderer.entity;

public class ItemRenderer {
}
