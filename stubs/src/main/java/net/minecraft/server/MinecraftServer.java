// Stand-in for net.minecraft.server.MinecraftServer (Minecraft 1.20.1): an overworld and a nether, the player list, the
// commands (registered through Forge's RegisterCommandsEvent when the server starts) and the saved data, which lives
// in a map of name to NBT that a later server can be started from ("the world on disk").
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Commands commands = new Commands();

    public MinecraftServer(Map<String, CompoundTag> savedData) {
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, new DimensionDataStorage(savedData)));
        levels.put(Level.f_46429_, new ServerLevel(this, Level.f_46429_, new DimensionDataStorage(new LinkedHashMap<>())));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
    }

    public PlayerList m_6846_() { return playerList; }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public Commands m_129892_() { return commands; }

    /** One server tick: every world ticks. */
    public void m_5705_() { levels.values().forEach(Level::tick); }

    /** Writes the worlds' saved data out. */
    public boolean m_195514_(boolean suppressLog, boolean flush, boolean forced) {
        levels.values().forEach(level -> level.m_8895_().m_78151_());
        return true;
    }
}
