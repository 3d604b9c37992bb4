// Stand-in for net.minecraft.server.level.ServerPlayerGameMode (Minecraft 1.20.1): a player breaking a block.
// Loot is not part of the stand-in: nothing drops but what the blocks themselves drop.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public boolean m_9280_(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return false;
        state.m_60734_().m_5707_(level, pos, state, player);
        return level.m_7471_(pos, false);
    }
}
