// Stand-in for net.minecraft.core.particles.DustParticleOptions (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core.particles;

public class DustParticleOptions implements ParticleOptions {
    public static final DustParticleOptions f_123656_ = new DustParticleOptions(1.0F, 0.0F, 0.0F, 1.0F);
    public final float red, green, blue, scale;

    /**
     * Scale is kept unclamped, unlike the game's 0.01-4 clamp.
     */
    public DustParticleOptions(float red, float green, float blue, float scale) {
        this.red = red; this.green = green; this.blue = blue; this.scale = scale;
    }
}
