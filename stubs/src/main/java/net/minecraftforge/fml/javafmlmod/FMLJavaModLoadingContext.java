// Stand-in for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext (Forge 47): the mod's own event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    /**
     * One shared bus; Forge gives each mod its own.
     */
    private final IEventBus modEventBus = IEventBus.create();

    public static FMLJavaModLoadingContext get() { return INSTANCE; }

    public IEventBus getModEventBus() { return modEventBus; }
}
