package com.privatra.hole_filler_mod.renderer;

import net.minecraft.client.renderer.RenderType;

/**
 * The overlay block is white stained glass, so the game's own translucent type draws it
 * see-through; no render type of our own is needed.
 */
public class MyRenderType {

    public static RenderType BlockOverlay() {
        return RenderType.m_110466_();
    }
}
