// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public Player f_91074_;
    public Level f_91073_;
    public final GameRenderer f_91063_ = new GameRenderer();
    /** Ticks that passed since the last frame; whoever draws a frame sets it, as the game's timer does. */
    public float frameTicks;
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();

    private Minecraft() {
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public float m_91297_() {
        return frameTicks;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public BlockRenderDispatcher m_91289_() {
        return blockRenderer;
    }
}
