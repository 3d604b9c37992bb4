// Stand-in for Forge's mod loading (net.minecraftforge.fml.ModLoader, Forge 47): sets the game folder, constructs the
// @Mod class, then posts on the mod's bus the registry events in the game's order, common setup and, on the client,
// the entity renderers and client setup. A game loads its mods once.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    public static synchronized void load(Path gameDir, Class<?> modClass) {
        if (loaded) return;
        loaded = true;
        FMLPaths.loadAbsolutePaths(gameDir);
        try {
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct " + modClass, e);
        }
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ForgeRegistries.ALL.forEach(registry -> bus.post(new RegisterEvent(registry)));
        bus.post(new FMLCommonSetupEvent());
        if (FMLEnvironment.dist == Dist.CLIENT) {
            bus.post(new EntityRenderersEvent.RegisterRenderers());
            bus.post(new FMLClientSetupEvent());
        }
    }
}
