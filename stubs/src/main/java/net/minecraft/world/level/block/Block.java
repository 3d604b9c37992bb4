// Stand-in for net.minecraft.world.level.block.Block (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    /** Flags for setting a block: send it to clients; also update neighbours; also redraw at once. */
    public static final int f_152394_ = 2;
    public static final int f_152402_ = 3;
    public static final int f_152388_ = 11;

    /**
     * Each block has this single fixed state here, whereas the game builds a state definition per
     * block and a block can have many states.
     */
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) { super(properties); }

    public BlockBehaviour.Properties properties() { return f_60439_; }

    public static boolean m_49916_(VoxelShape shape) { return Shapes.isFull(shape); }

    public static Block m_49814_(Item item) { return item instanceof BlockItem b ? b.m_40614_() : Blocks.f_50016_; }

    public final BlockState m_49966_() { return defaultState; }

    public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }

    public float m_155943_() { return f_60439_.destroyTime; }

    public String m_7705_() {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
        return "block." + key.m_135827_() + "." + key.m_135815_();
    }

    public Component m_49954_() { return Component.m_237115_(m_7705_()); }

    /** Called before a player breaks this block. */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) { }

    @Override public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}
