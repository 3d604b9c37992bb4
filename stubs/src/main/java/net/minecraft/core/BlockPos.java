// Stand-in for net.minecraft.core.BlockPos (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(Vec3i v) { this(v.m_123341_(), v.m_123342_(), v.m_123343_()); }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
    /**
     * Gives a new BlockPos even for a zero offset; the game returns this.
     */
    @Override public BlockPos m_121955_(Vec3i o) { return new BlockPos(super.m_121955_(o)); }
    public BlockPos m_121945_(Direction d) { return m_121955_(d.m_122436_()); }
    public BlockPos m_7494_() { return m_121945_(Direction.UP); }
    public BlockPos m_7495_() { return m_121945_(Direction.DOWN); }
    @Override public String toString() { return "BlockPos{x=" + m_123341_() + ", y=" + m_123342_() + ", z=" + m_123343_() + "}"; }
}
