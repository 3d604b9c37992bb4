/*
 * Mod entry point that Forge constructs once at load time. The constructor registers and loads the
 * server config, then wires setup classes and deferred registers onto the mod event bus, sets up
 * network packets, subscribes the game event handler and fills the block priority tables.
 * MOD_EVENT_BUS is kept in a static field so the client-only hook can reach it. HoleFillerGroup
 * supplies a creative tab whose overrides return a stack built from the throwable hole filler item
 * and a fixed "Hole Filler Mod" text component.
 */
package com.privatra.hole_filler_mod;

import com.privatra.hole_filler_mod.client.ClientSetupOnly;
import com.privatra.hole_filler_mod.config.Config;
import com.privatra.hole_filler_mod.init.ModBlocks;
import com.privatra.hole_filler_mod.init.ModItems;
import com.privatra.hole_filler_mod.init.ModTabs;
import com.privatra.hole_filler_mod.init.ModTiles;
import com.privatra.hole_filler_mod.network.HFMPacketHandler;
import com.privatra.hole_filler_mod.util.smart.OneWayBlocks;
import com.privatra.hole_filler_mod.util.smart.SimilarBlocks;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(HoleFillerMod.MOD_ID)
public class HoleFillerMod {

    public static final Logger LOGGER = LogManager.getLogger();
    public static final String MOD_ID = "hole_filler_mod";
    public final static CreativeModeTab TAB = new HoleFillerGroup("hole_filler_tab");
    /**
     * Static so that static helpers such as registerClientOnlyEvents can use the bus after the
     * constructor has stored it.
     */
    public static IEventBus MOD_EVENT_BUS;
    public static boolean DEBUG_MODE = false;

    public HoleFillerMod() {
        
        // The server config is registered with Forge and then loaded at once from
        // hole_filler_mod.toml in the config directory, before any other setup step in this
        // constructor.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, Config.config_server);
        Config.LoadConfig(Config.config_server, FMLPaths.CONFIGDIR.get().resolve(MOD_ID + ".toml").toString());

        // Must be assigned before the client hook below runs, because registerClientOnlyEvents
        // reads this field.
        MOD_EVENT_BUS = FMLJavaModLoadingContext.get().getModEventBus();
        MOD_EVENT_BUS.register(StartUpCommon.class);

        // DistExecutor runs the supplied method only on the physical client, so ClientSetupOnly is
        // never registered on a dedicated server.
        DistExecutor.runWhenOn(Dist.CLIENT, () -> HoleFillerMod::registerClientOnlyEvents);

        // Deferred registers must be attached to the mod bus during construction so their entries
        // are added when Forge fires the registry events.
        ModItems.ITEMS.register(MOD_EVENT_BUS);
        ModBlocks.BLOCKS.register(MOD_EVENT_BUS);
        ModTiles.TILES.register(MOD_EVENT_BUS);
        ModTabs.TABS.register(MOD_EVENT_BUS);

        HFMPacketHandler.Register();

        // Registering the class rather than an instance subscribes only its static handler methods
        // to the game event bus.
        MinecraftForge.EVENT_BUS.register(EventHandler.class);

        SetupBlockPriorities();
    }

    public static void registerClientOnlyEvents() {
        MOD_EVENT_BUS.register(ClientSetupOnly.class);
    }

    void SetupBlockPriorities() {
        SimilarBlocks.Initialise();
        OneWayBlocks.Initialise();
    }

    public static class HoleFillerGroup extends CreativeModeTab {

        public HoleFillerGroup(String label) {
            super(CreativeModeTab.m_257815_(CreativeModeTab.Row.TOP, 0));
        }

        @Override
        public ItemStack m_40787_() {
            return ModItems.throwable_hole_filler.get().m_7968_();
        }

        @Override
        public Component m_40786_() {
            return Component.m_237113_("Hole Filler Mod");
        }
    }

}
