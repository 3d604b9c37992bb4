// Stand-in for net.minecraft.client.Camera (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.f_82478_;

    public Vec3 m_90583_() {
        return position;
    }

    /** setPosition: protected in the game, where the camera follows its entity; the host sets it. */
    public void m_90584_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }
}
