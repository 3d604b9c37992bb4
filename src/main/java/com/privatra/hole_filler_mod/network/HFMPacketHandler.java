/*
 * Creates the mod's one network channel, named main under the mod id, and keeps it in a static
 * field.
 */
package com.privatra.hole_filler_mod.network;

import com.privatra.hole_filler_mod.HoleFillerMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel. No message is registered on it yet.
 */
public class HFMPacketHandler
{
    /**
     * Every side sends this string and accepts a peer only when the peer's string equals it.
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Null until Register has run; anything sending on the channel earlier would throw
     * NullPointerException.
     */
    public static SimpleChannel INSTANCE;

    public static void Register()
    {
        // Both acceptance checks compare with PROTOCOL_VERSION, so client and server connect only
        // when their versions are equal, and changing the string shuts out peers that still send
        // "1".
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(HoleFillerMod.MOD_ID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    }
}
