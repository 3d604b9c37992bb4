package com.privatra.hole_filler_mod.renderer;

import com.privatra.hole_filler_mod.tiles.TileHoleFillerBase;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;

/**
 * Draws the positions of a filler's hole still waiting to be filled. They reach the client in the
 * update tag, so the overlay shrinks as the server fills and is gone once emptyVolume is empty.
 */
public class TERHoleFiller implements BlockEntityRenderer<TileHoleFillerBase> {

    public TERHoleFiller(BlockEntityRendererProvider.Context ctx) {
    }

    @Override
    public void m_6922_(TileHoleFillerBase te, float partialTicks, PoseStack matrix, MultiBufferSource buffer, int light, int overlay) {
        if (te.holedata == null) {
            return;
        }
        // The stack arrives at the filler's own position, so each block is placed relative to it,
        // then moved and scaled exactly as WorldOverlayRenderer does, so both overlays coincide.
        BlockPos origin = te.m_58899_();
        te.holedata.emptyVolume.forEach(e -> {
            matrix.m_85836_();
            matrix.m_252880_(e.m_123341_() - origin.m_123341_(), e.m_123342_() - origin.m_123342_(), e.m_123343_() - origin.m_123343_());
            matrix.m_252880_(-0.005f, -0.005f, -0.005f);
            matrix.m_85841_(1.01f, 1.01f, 1.01f);
            WorldOverlayRenderer.RenderBlock(matrix);
            matrix.m_85849_();
        });
    }

    /**
     * The render box is infinite, so the filler is drawn even off screen, however far the hole
     * reaches.
     */
    @Override
    public boolean m_5932_(TileHoleFillerBase te) {
        return true;
    }
}
