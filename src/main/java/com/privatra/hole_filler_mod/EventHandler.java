/*
 * Gives the server's command dispatcher to HFMProtectionCommand each time Forge fires
 * RegisterCommandsEvent, so its commands are added to the command tree.
 */
package com.privatra.hole_filler_mod;

import com.privatra.hole_filler_mod.commands.HFMProtectionCommand;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Attached to the Forge event bus by HoleFillerMod.
 */
public class EventHandler {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        HFMProtectionCommand.register(event.getDispatcher());
    }
}
