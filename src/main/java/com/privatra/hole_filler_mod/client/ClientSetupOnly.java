/*
 * Client-only setup that the mod bus reaches through HoleFillerMod.registerClientOnlyEvents.
 * During client setup it attaches TERHoleFiller to seven hole filler tile types and subscribes
 * ClientEvents to the game bus. When renderers are registered, it gives each of the eight entity
 * types from StartUpCommon a ThrownItemRenderer.
 */
package com.privatra.hole_filler_mod.client;

import com.privatra.hole_filler_mod.StartUpCommon;
import com.privatra.hole_filler_mod.init.ModTiles;
import com.privatra.hole_filler_mod.renderer.TERHoleFiller;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientSetupOnly {

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {

        // The raw BlockEntityType cast lets the one generic factory TERHoleFiller::new be
        // registered for each distinct tile type.
        BlockEntityRenderers.m_173590_((BlockEntityType) ModTiles.HOLE_FILLER.get(), TERHoleFiller::new);
        BlockEntityRenderers.m_173590_((BlockEntityType) ModTiles.HOLE_FILLER_BALANCED.get(), TERHoleFiller::new);
        BlockEntityRenderers.m_173590_((BlockEntityType) ModTiles.HOLE_FILLER_SMART.get(), TERHoleFiller::new);
        BlockEntityRenderers.m_173590_((BlockEntityType) ModTiles.HOLE_FILLER_WATER.get(), TERHoleFiller::new);
        BlockEntityRenderers.m_173590_((BlockEntityType) ModTiles.HOLE_FILLER_LAVA.get(), TERHoleFiller::new);
        BlockEntityRenderers.m_173590_((BlockEntityType) ModTiles.HOLE_FILLER_LIGHT.get(), TERHoleFiller::new);
        BlockEntityRenderers.m_173590_((BlockEntityType) ModTiles.HOLE_FILLER_BALANCED_SLICE.get(), TERHoleFiller::new);
 
        // ClientEvents is subscribed here rather than in the mod constructor, so its render
        // handler exists only on the client and only after client setup has run.
        MinecraftForge.EVENT_BUS.register(ClientEvents.class);

    }

    @SubscribeEvent
    public static void OnRegisterRenderer(final EntityRenderersEvent.RegisterRenderers event) {

        // These static fields are filled by the entity type pass of RegisterEvent in
        // StartUpCommon, and this registration depends on that pass having run first.
        event.registerEntityRenderer(StartUpCommon.holeThrowerEntityType, ThrownItemRenderer::new);
        event.registerEntityRenderer(StartUpCommon.holeThrowerBalancedEntityType, ThrownItemRenderer::new);
        event.registerEntityRenderer(StartUpCommon.holeThrowerSmartEntityType, ThrownItemRenderer::new);
        event.registerEntityRenderer(StartUpCommon.holeThrowerWaterEntityType, ThrownItemRenderer::new);
        event.registerEntityRenderer(StartUpCommon.holeThrowerLavaEntityType, ThrownItemRenderer::new);
        event.registerEntityRenderer(StartUpCommon.holeThrowerLightEntityType, ThrownItemRenderer::new);
        event.registerEntityRenderer(StartUpCommon.holeThrowerDarkEntityType, ThrownItemRenderer::new);
        event.registerEntityRenderer(StartUpCommon.holeThrowerBalancedSliceEntityType, ThrownItemRenderer::new);
    }
}
