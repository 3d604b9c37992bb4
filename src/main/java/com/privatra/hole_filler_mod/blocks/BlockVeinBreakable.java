package com.privatra.hole_filler_mod.blocks;

import com.privatra.hole_filler_mod.tiles.TileHoleFillerBase;
import com.privatra.hole_filler_mod.util.HoleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Breaking one vein-breakable block breaks every connected one. This is the undo of a fill: a
 * filler block found in the vein gives back what it took, and is removed with the vein, so its
 * tile never ticks again and HoleData cannot give the same blocks back a second time.
 */
public class BlockVeinBreakable extends Block {

    public BlockVeinBreakable(BlockBehaviour.Properties prop) {

        super(prop);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {

        if (!level.f_46443_) {
            for (BlockPos p : HoleUtil.FloodFill(level, pos, b -> b instanceof BlockVeinBreakable)) {
                BlockEntity te = level.m_7702_(p);
                if (te instanceof TileHoleFillerBase) {
                    ((TileHoleFillerBase) te).DropInventory(player, true);
                }
                // The broken block itself is removed by the game after this call.
                if (!p.equals(pos)) {
                    level.m_7731_(p, Blocks.f_50016_.m_49966_(), Block.f_152402_);
                }
            }
        }
        super.m_5707_(level, pos, state, player);
    }
}
