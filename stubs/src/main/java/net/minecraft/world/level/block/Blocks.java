// Stand-in for net.minecraft.world.level.block.Blocks (Minecraft 1.20.1): the vanilla blocks the mod and its runs use,
// registered under their vanilla names with the properties the mod reads. Fields carry the game's SRG names; the
// other blocks are found by name through ForgeRegistries.BLOCKS. Each block with an item gets its BlockItem.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(fluid().m_60996_()));
    public static final Block f_50069_ = register("stone", new Block(stone(1.5F)));
    public static final Block f_50440_ = register("grass_block", new Block(ground(0.6F)));
    public static final Block f_50493_ = register("dirt", new Block(ground(0.5F)));
    public static final Block f_50652_ = register("cobblestone", new Block(stone(2.0F)));
    /**
     * Water, and lava below, are plain Blocks here, whereas the game makes both LiquidBlocks.
     */
    public static final Block f_49990_ = register("water", new Block(fluid()));
    public static final Block f_49991_ = register("lava", new Block(fluid().m_60953_(s -> 15)));
    public static final Block f_50081_ = register("torch", new Block(Properties.m_284310_().m_60910_().m_60966_().m_60953_(s -> 14).shape(Shapes.PARTIAL)));
    public static final Block f_50129_ = register("clay", new Block(Properties.m_284310_().m_60978_(0.6F).m_280658_(NoteBlockInstrument.FLUTE)));
    public static final Block f_50147_ = register("white_stained_glass", new Block(Properties.m_284310_().m_60978_(0.3F).m_60955_().m_280658_(NoteBlockInstrument.HAT)));
    public static final Block f_50336_ = register("white_carpet", new Block(Properties.m_284310_().m_60978_(0.1F).m_278183_().shape(Shapes.PARTIAL)));

    static {
        // Every name here gets hardness 1.5, although in the game sandstone has 0.8 and netherrack
        // has 0.4.
        for (String name : new String[] {"granite", "diorite", "andesite", "sandstone", "netherrack"}) register(name, new Block(stone(1.5F)));
        register("deepslate", new RotatedPillarBlock(stone(3.0F)));
        register("cobbled_deepslate", new Block(stone(3.5F)));
        for (String name : new String[] {"coarse_dirt", "podzol", "rooted_dirt"}) register(name, new Block(ground(0.5F)));
        // Both get hardness 0.6 here, although the game gives dirt_path 0.65.
        for (String name : new String[] {"farmland", "dirt_path"}) register(name, new Block(ground(0.6F).shape(Shapes.PARTIAL)));
        // Gravel gets hardness 0.5 here, whereas the game gives it 0.6.
        for (String name : new String[] {"sand", "red_sand", "gravel"}) register(name, new FallingBlock(ground(0.5F).m_280658_(NoteBlockInstrument.SNARE)));
        register("oak_log", new RotatedPillarBlock(wood()));
        register("oak_planks", new Block(wood()));
        register("oak_leaves", new LeavesBlock(Properties.m_284310_().m_60978_(0.2F).m_60955_().m_278183_()));
        register("glowstone", new Block(Properties.m_284310_().m_60978_(0.3F).m_60953_(s -> 15)));
        register("shulker_box", new ShulkerBoxBlock(Properties.m_284310_().m_60978_(2.0F).m_60955_()));

        registerItem("air", new Item(new Item.Properties()));
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            if (block != f_50016_ && block != f_49990_ && block != f_49991_) {
                registerItem(ForgeRegistries.BLOCKS.getKey(block).m_135815_(), new BlockItem(block, new Item.Properties()));
            }
        }
    }

    /** Makes sure the vanilla content is registered. */
    public static void bootstrap() { }

    private static Properties stone(float hardness) { return Properties.m_284310_().m_60978_(hardness).m_280658_(NoteBlockInstrument.BASEDRUM); }
    private static Properties ground(float hardness) { return Properties.m_284310_().m_60978_(hardness); }
    private static Properties wood() { return Properties.m_284310_().m_60978_(2.0F).m_280658_(NoteBlockInstrument.BASS).m_278183_(); }
    private static Properties fluid() { return Properties.m_284310_().m_60910_().m_280170_().shape(Shapes.m_83040_()); }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }

    private static void registerItem(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
    }
}
