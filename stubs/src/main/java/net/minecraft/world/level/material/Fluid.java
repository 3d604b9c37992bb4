// Stand-in for net.minecraft.world.level.material.Fluid (Minecraft 1.20.1): only the type, which the mod passes as null.
package net.minecraft.world.level.material;

public abstract class Fluid {
}
