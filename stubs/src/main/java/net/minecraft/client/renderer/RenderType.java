// Stand-in for net.minecraft.client.renderer.RenderType (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType TRANSLUCENT = new RenderType("translucent");

    private final String name;

    protected RenderType(String name) {
        this.name = name;
    }

    /** translucent: drawn blended over what lies behind it. */
    public static RenderType m_110466_() {
        return TRANSLUCENT;
    }

    @Override
    public String toString() {
        return name;
    }
}
