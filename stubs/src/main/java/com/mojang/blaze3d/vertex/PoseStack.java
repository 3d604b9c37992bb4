// Stand-in for com.mojang.blaze3d.vertex.PoseStack (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /** One entry: a translation and a per-axis scale (the mod never rotates). */
    public record Pose(float x, float y, float z, float scaleX, float scaleY, float scaleZ) {}

    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(0, 0, 0, 1, 1, 1));
    }

    /** last: the current pose. */
    public Pose m_85850_() {
        return poses.peek();
    }

    public void m_85836_() {
        poses.push(poses.peek());
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) {
        m_252880_((float) x, (float) y, (float) z);
    }

    /** As with a matrix, the offset is taken in the current (scaled) space. */
    public void m_252880_(float x, float y, float z) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x + p.scaleX * x, p.y + p.scaleY * y, p.z + p.scaleZ * z, p.scaleX, p.scaleY, p.scaleZ));
    }

    public void m_85841_(float x, float y, float z) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x, p.y, p.z, p.scaleX * x, p.scaleY * y, p.scaleZ * z));
    }
}
