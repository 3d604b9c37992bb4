// Stand-in for net.minecraft.world.phys.shapes.VoxelShape (Minecraft 1.20.1): a shape is either the full cube,
// a partial one or empty.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
    final boolean full, empty;

    VoxelShape(boolean full, boolean empty) { this.full = full; this.empty = empty; }

    public boolean m_83281_() { return empty; }
}
