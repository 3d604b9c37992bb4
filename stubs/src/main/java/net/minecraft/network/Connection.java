// Stand-in for net.minecraft.network.Connection (Minecraft 1.20.1): only the type; the stand-in has no network.
package net.minecraft.network;

public class Connection {
}
