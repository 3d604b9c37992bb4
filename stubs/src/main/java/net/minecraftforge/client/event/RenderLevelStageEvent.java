// Stand-in for net.minecraftforge.client.event.RenderLevelStageEvent (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.eventbus.api.Event;

/**
 * No render stage here, unlike Forge's event, which is posted once per stage.
 */
public class RenderLevelStageEvent extends Event {
    private final PoseStack poseStack;
    private final float partialTick;

    public RenderLevelStageEvent(PoseStack poseStack, float partialTick) {
        this.poseStack = poseStack;
        this.partialTick = partialTick;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public float getPartialTick() {
        return partialTick;
    }
}
