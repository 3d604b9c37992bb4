// Stand-in for net.minecraft.nbt.Tag (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.nbt;

public interface Tag {
    /** The type id of a compound tag. */
    int f_178203_ = 10;

    byte m_7060_();

    Tag m_6426_();
}
