// Stand-in for net.minecraft.world.level.block.ShulkerBoxBlock (Minecraft 1.20.1): the type, which the mod tests for.
// Its block entity (the box's inventory) is not part of the stand-in: the mod only reads box item stacks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ShulkerBoxBlock extends Block implements EntityBlock {
    public ShulkerBoxBlock(BlockBehaviour.Properties properties) { super(properties); }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return null; }
}
