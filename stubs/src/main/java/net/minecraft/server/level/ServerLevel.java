// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft 1.20.1): a server-side world with its saved data.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionDataStorage dataStorage) {
        super(server, dimension, false);
        this.dataStorage = dataStorage;
    }

    public DimensionDataStorage m_8895_() { return dataStorage; }
}
