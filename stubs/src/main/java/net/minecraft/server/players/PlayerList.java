// Stand-in for net.minecraft.server.players.PlayerList (Minecraft 1.20.1): the players on the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    /**
     * The connection is ignored: unlike the game, no saved player data is loaded and nothing is
     * sent.
     */
    public void m_11262_(Connection connection, ServerPlayer player) {
        players.add(player);
        player.m_9236_().m_7967_(player);
    }

    public void m_11286_(ServerPlayer player) {
        players.remove(player);
        player.m_142687_(net.minecraft.world.entity.Entity.RemovalReason.UNLOADED_WITH_PLAYER);
    }

    public List<ServerPlayer> m_11314_() { return players; }

    @Nullable
    public ServerPlayer m_11259_(UUID id) {
        return players.stream().filter(p -> p.m_36316_().getId().equals(id)).findFirst().orElse(null);
    }

    @Nullable
    public ServerPlayer m_11255_(String name) {
        return players.stream().filter(p -> p.m_36316_().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
