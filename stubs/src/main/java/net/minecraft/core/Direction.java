// Stand-in for net.minecraft.core.Direction (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public enum Axis { X, Y, Z }

    private final Vec3i normal;

    Direction(int x, int y, int z) { normal = new Vec3i(x, y, z); }

    public Vec3i m_122436_() { return normal; }
    public int m_122429_() { return normal.m_123341_(); }
    public int m_122430_() { return normal.m_123342_(); }
    public int m_122431_() { return normal.m_123343_(); }
    public Axis m_122434_() { return m_122429_() != 0 ? Axis.X : m_122430_() != 0 ? Axis.Y : Axis.Z; }
}
