// Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft 1.20.1): one state per block, no properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    private BlockBehaviour.Properties p() { return block.properties(); }

    public Block m_60734_() { return block; }
    public boolean m_60795_() { return p().isAir; }
    /** Solid: a full cube that stops entities. */
    public boolean isSolid() { return p().hasCollision && Shapes.isFull(p().shape); }
    public boolean hasCollision() { return p().hasCollision && !p().shape.m_83281_(); }
    public boolean m_60722_(Fluid fluid) { return p().replaceable || !isSolid(); }
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return p().shape; }
    public boolean m_60815_() { return p().canOcclude; }
    public NoteBlockInstrument m_280603_() { return p().instrument; }
    public boolean m_278200_() { return p().ignitedByLava; }
    public int m_60791_() { return p().lightEmission.applyAsInt(this); }
    public boolean m_155947_() { return block instanceof EntityBlock; }
    public boolean m_60804_(BlockGetter level, BlockPos pos) { return p().isRedstoneConductor.m_61035_(this, level, pos); }
    public boolean m_60828_(BlockGetter level, BlockPos pos) { return p().isSuffocating.m_61035_(this, level, pos); }
    /**
     * Does nothing in this stub, unlike Minecraft, which passes the hit on to the block's own
     * projectile-hit handler.
     */
    public void m_60669_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) { }

    /**
     * Always the block's own item in this stub, while Forge asks the block, which may give another
     * item.
     */
    public ItemStack getCloneItemStack(HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return new ItemStack(block);
    }

    @Override public String toString() { return "Block{" + block + "}"; }
}
