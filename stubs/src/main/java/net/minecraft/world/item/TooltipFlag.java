// Stand-in for net.minecraft.world.item.TooltipFlag (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag f_256752_ = () -> false;

    boolean m_7050_();
}
