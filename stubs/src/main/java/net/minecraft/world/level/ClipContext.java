// Stand-in for net.minecraft.world.level.ClipContext (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    public enum Block { COLLIDER, OUTLINE }
    public enum Fluid { NONE, ANY }

    final Vec3 from, to;
    final Block block;
    final Fluid fluid;

    /**
     * Ignores the entity, which the game uses for collision context.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from; this.to = to; this.block = block; this.fluid = fluid;
    }
}
