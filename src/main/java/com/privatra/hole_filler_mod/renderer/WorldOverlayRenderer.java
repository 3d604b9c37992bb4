/*
 * Previews, on the client, the hole the held filler would fill at the looked-at block by drawing a
 * slightly enlarged overlay cube at each coordinate of that hole. render adds up elapsed time and,
 * once OverlayRefreshRate seconds have built up, ray-casts from the player's eyes and recomputes
 * the shared static coords list through HoleUtil; between refreshes it redraws the list from the
 * last one. RenderBlock draws one cube at whatever transform the pose stack currently holds.
 */
package com.privatra.hole_filler_mod.renderer;

import com.privatra.hole_filler_mod.items.ItemThrowableHoleFillerLava;
import com.privatra.hole_filler_mod.items.ItemThrowableHoleFillerWater;
import com.privatra.hole_filler_mod.util.HoleUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.model.data.ModelData;

/**
    This class finds the hole the held filler would fill at the looked-at block, but does not fill it.
    Instead, the calculated hole is highlighted
    as an overlay before clicking to throw.
*/

public class WorldOverlayRenderer {
    /**
     * Holds the hole from the latest refresh; it is redrawn every frame until the next refresh
     * replaces it.
     */
    public static List<Vec3i> coords = new ArrayList<>();

    public static final ResourceLocation OVERLAY_TEXTURE = new ResourceLocation("hole_filler_mod", "block/overlay_block");
    public static float OverlayRefreshRate() {return 0.5f;} // how many seconds between checking for a valid hole
    /**
     * Seconds built up since the last refresh; after a refresh it keeps its remainder instead of
     * resetting to zero.
     */
    public static float timePassedSinceLastOverlayUpdate = 0.0f;

    public static void render(RenderLevelStageEvent event, ItemStack item) {



        //Tracks every 0.5 seconds that a check is needed.
        timePassedSinceLastOverlayUpdate += Minecraft.m_91087_().m_91297_()/20; // ticks since the last frame

        Minecraft mc = Minecraft.m_91087_();

        if (timePassedSinceLastOverlayUpdate >= OverlayRefreshRate()) { // every 0.5 seconds, generate new hole

            int range = 48;
            Player player = mc.f_91074_;
            Level world = player.m_9236_();
            WorldOverlayRenderer.coords.clear();

            Vec3 look = player.m_20154_();
            Vec3 start = new Vec3(player.m_20185_(), player.m_20186_()+player.m_20192_(), player.m_20189_());
            // The end point lies 48 blocks along the look vector from the eye position; Fluid.NONE
            // lets the ray pass through water and lava.
            Vec3 end = new Vec3(player.m_20185_()+(look.f_82479_*range), player.m_20186_()+player.m_20192_()+(look.f_82480_*range), player.m_20189_()+look.f_82481_*range);
            ClipContext context = new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player);

            BlockHitResult lookingAt = world.m_45547_(context);

            // A miss or an empty block exits after coords was cleared and before the timer is
            // reduced, so nothing is drawn and the check repeats on the next frame until something
            // is hit.
            if (lookingAt.m_6662_() != HitResult.Type.BLOCK || world.m_46859_(lookingAt.m_82425_())) {return;}

            // Steps one block out of the hit face, so the hole search starts in the space in front
            // of the surface rather than inside the hit block.
            BlockPos pos = lookingAt.m_82425_().m_121955_(lookingAt.m_82434_().m_122436_());

            // Lava and water fillers use the fluid hole search; every other filler uses the
            // regular one.
            if (item.m_41720_() instanceof ItemThrowableHoleFillerLava || item.m_41720_() instanceof ItemThrowableHoleFillerWater) {
                coords = HoleUtil.GetWaterHole(world, pos, player);
            } else {
                coords = HoleUtil.GetHole(world, pos, player);
            }

            // Modulo keeps the overshoot: 0.62 seconds becomes 0.12, so the next refresh comes
            // 0.38 seconds later.
            timePassedSinceLastOverlayUpdate %= OverlayRefreshRate();
            WorldOverlayRenderer.coords.remove(0);


        }


        Vec3 view = mc.f_91063_.m_109153_().m_90583_();
        final PoseStack matrix = event.getPoseStack();
        matrix.m_85836_();

        // Translating by minus the camera position lets each cube below be placed at its raw world
        // coordinates.
        matrix.m_85837_(-view.m_7096_(), -view.m_7098_(), -view.m_7094_());

        coords.forEach(e -> {

            matrix.m_85836_();
            matrix.m_252880_(e.m_123341_(), e.m_123342_(), e.m_123343_());
            // Shifting by -0.005 and scaling by 1.01 grows the unit cube to span -0.005 to 1.005,
            // so the overlay sits just outside the block faces instead of lying exactly on them.
            matrix.m_252880_(-0.005f, -0.005f, -0.005f);
            matrix.m_85841_(1.01f,1.01f,1.01f);
            RenderBlock(matrix);
            matrix.m_85849_();
        });


        // Pops the push made before the camera translation, leaving the event's stack as it was.
        matrix.m_85849_();
    }

    public static void RenderBlock(PoseStack matrixStack){

        BlockRenderDispatcher renderer = Minecraft.m_91087_().m_91289_();
        final MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
        Block block = Blocks.f_50147_;
        // Draws the default state of Blocks.f_50147_, with the given light and overlay arguments,
        // into the shared buffer source using MyRenderType.BlockOverlay.
        renderer.renderSingleBlock(block.m_49966_(), matrixStack, buffer,
                15, 15, ModelData.EMPTY, MyRenderType.BlockOverlay());

    }

}
