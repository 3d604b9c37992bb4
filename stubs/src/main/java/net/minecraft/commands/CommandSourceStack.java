// Stand-in for net.minecraft.commands.CommandSourceStack (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final Vec3 position;
    private final String textName;
    private final MinecraftServer server;
    private final int permissionLevel;
    /** The last reply sent to this source, so a run can read it. */
    public Component lastReply;

    public CommandSourceStack(Vec3 position, String textName, MinecraftServer server, int permissionLevel) {
        this.position = position;
        this.textName = textName;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    /** getPosition */
    public Vec3 m_81371_() {
        return position;
    }

    /** getTextName */
    public String m_81368_() {
        return textName;
    }

    /** getServer */
    public MinecraftServer m_81377_() {
        return server;
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** sendSuccess */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        lastReply = message.get();
    }
}
