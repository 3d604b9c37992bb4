// Stand-in for net.minecraft.world.phys.shapes.Shapes (Minecraft 1.20.1): the three kinds of shape the stand-in knows.
package net.minecraft.world.phys.shapes;

public class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(true, false), EMPTY = new VoxelShape(false, true);
    /** A shape smaller than the cube (carpet, torch): not a full block, not empty. */
    public static final VoxelShape PARTIAL = new VoxelShape(false, false);

    public static VoxelShape m_83144_() { return BLOCK; }
    public static VoxelShape m_83040_() { return EMPTY; }
    public static boolean isFull(VoxelShape shape) { return shape.full; }
}
