/*
 * Shared base for the fillers' blocks: it takes vein breaking from BlockVeinBreakable and, as an
 * EntityBlock, leaves the choice of tile to each subclass. It supplies one ticker for all of them.
 */
package com.privatra.hole_filler_mod.blocks;

import com.privatra.hole_filler_mod.tiles.TileHoleFillerBase;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The filler block left at the impact. Subclasses pick the tile; filling runs on the server only.
 */
public abstract class BlockHoleFillerBase extends BlockVeinBreakable implements EntityBlock {

    public BlockHoleFillerBase(BlockBehaviour.Properties prop) {

        super(prop);
    }

    /**
     * The type argument is never checked, so whatever tile sits at the position is handed to
     * TileHoleFillerBase::tick.
     */
    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {

        // When f_46443_ is set no ticker is returned, so tick runs only where the flag is clear,
        // for every subclass alike.
        return level.f_46443_ ? null : TileHoleFillerBase::tick;
    }
}
