// Stand-in for net.minecraft.world.entity.player.Abilities (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative: blocks are placed without using items. */
    public boolean f_35937_;
}
