// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft 1.20.1): a player on the server.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        // The server is ignored and the player starts at 0, 0, 0, not at the level's spawn point
        // as in the game.
        super(level, BlockPos.m_274561_(0, 0, 0), 0.0F, profile);
    }
}
