/*
 * Exercises the smart throwable filler, which picks each fill block to suit the layer it fills.
 * Each test sets up a pit and the player's inventory, then calls throwSmart. It then reads the
 * result back with pit(y), which turns one 3 x 3 layer into a string of letters, and with the
 * inherited inventory and drop counters. box and inBox build and read the shulker box item NBT
 * used as a resource source. Config values are static, so any test that changes one relies on the
 * @After hook to reset it.
 */
package com.privatra.hole_filler_mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.init.ModItems;
import com.privatra.hole_filler_mod.util.HoleUtil;

import org.junit.After;
import org.junit.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class SmartFillerTest extends HostTest {
    static final Block GRASS = Blocks.f_50440_, DIRT = Blocks.f_50493_, STONE = Blocks.f_50069_, COBBLE = Blocks.f_50652_;

    /**
     * Runs after every test so that a true smart_preserve set by one test cannot leak into the
     * tests that follow.
     */
    @After
    public void preserveOff() { ConfigHoleFiller.smart_preserve.set(false); }

    /**
     * Grass on top (y 63), dirt (y 62), stone below, with the pit cut a layer deeper: 3 x 3 x 3 at y 61..63; the player
     * holds grass, dirt and cobblestone but no stone.
     */
    private void layeredPit() {
        give(GRASS, 64);
        give(DIRT, 64);
        give(COBBLE, 64);
        // The pit is the columns with x and z both in 7..9; every other column gets grass at y 63,
        // dirt at y 62 and stone at y 61.
        for (int x = 0; x <= 16; x++) for (int z = 0; z <= 16; z++) for (int y = 61; y <= 63; y++) {
            boolean pit = Math.abs(x - 8) <= 1 && Math.abs(z - 8) <= 1;
            // The pit test comes first, so all three pit layers are air whatever their height.
            level.m_46597_(new BlockPos(x, y, z), (pit ? Blocks.f_50016_ : y == 63 ? GRASS : y == 62 ? DIRT : STONE).m_49966_());
        }
    }

    private String pit(int y) {
        StringBuilder s = new StringBuilder();
        // z is the outer loop, so the string runs row by row: index 0 is (7, 7), index 4 the
        // centre and index 8 is (9, 9). Any block other than the four, air included, shows as '?'.
        for (int z = 7; z <= 9; z++) for (int x = 7; x <= 9; x++) {
            Block b = block(x, y, z);
            s.append(b == GRASS ? 'g' : b == DIRT ? 'd' : b == STONE ? 's' : b == COBBLE ? 'c' : '?');
        }
        return s.toString();
    }

    private void throwSmart() {
        hold(ModItems.throwable_hole_filler_smart.get());
        throwIntoPit();
        tick(400);
    }

    @Test
    public void refillsEachLayerWithItsBlockOrASimilarOne() {
        layeredPit();
        throwSmart();
        assertEquals("ggggggggg", pit(63));
        assertEquals("ddddddddd", pit(62));
        // The player has no stone, so the stone layer gets cobblestone; each layer takes 9 blocks,
        // leaving 64 - 9 = 55 of each.
        assertEquals("ccccccccc", pit(61));
        assertEquals(64 - 9, count(GRASS));
        assertEquals(64 - 9, count(DIRT));
        assertEquals(64 - 9, count(COBBLE));
    }

    @Test
    public void preserveFillsTheHiddenPositionsWithTheFillBlock() {
        // With preserve on, only the top layer gets its own block; the two lower layers get the
        // configured cobblestone, so no dirt is spent.
        ConfigHoleFiller.smart_preserve.set(true);
        ConfigHoleFiller.smart_preserve_fill_block.set(HoleUtil.FillBlock.cobblestone);
        layeredPit();
        throwSmart();
        assertEquals("ggggggggg", pit(63));
        assertEquals("ccccccccc", pit(62));
        assertEquals("ccccccccc", pit(61));
        assertEquals(64, count(DIRT));
    }

    /** 10 stone in the marked box, 64 in a plain one: the fill takes the 10, stops short and leaves the plain box alone. */
    @Test
    public void takesFromABoxNamedWithTwoDotsOnly() {
        // No give() here, so the boxes hold the only resources: 10 stone in the box named
        // "..stone" and 64 in the plain one.
        ItemStack plain = box(64), marked = box(10);
        marked.m_41714_(Component.m_237113_("..stone"));
        player.m_150109_().m_6836_(0, plain);
        player.m_150109_().m_6836_(1, marked);
        throwSmart();
        // Across the two pit layers (18 positions), exactly 10 are stone, which is all of the
        // marked box and nothing from the plain one.
        assertEquals(10, (pit(63) + pit(62)).chars().filter(c -> c == 's').count());
        assertEquals("Missing Resources: Stone", player.lastActionBar.getString());
        assertEquals(0, inBox(marked));
        assertEquals(64, inBox(plain));
    }

    @Test
    public void withNothingToFillWithSaysMissingResourcesAndGivesTheThrowableBack() {
        // The inventory is left empty, so the throw fails; both pit layers stay air inside the
        // stone rim, and the throwable comes back as a drop.
        throwSmart();
        assertEquals("Missing Resources", player.lastActionBar.getString());
        assertEquals("#####\n#...#\n#...#\n#...#\n#####\n", host.ExampleHost.layer(level, 63));
        assertEquals("#####\n#...#\n#...#\n#...#\n#####\n", host.ExampleHost.layer(level, 62));
        assertTrue(drops().stream().anyMatch(s -> s.m_41720_() == ModItems.throwable_hole_filler_smart.get()));
    }

    private ItemStack box(int stone) {
        // A ResourceLocation without a namespace falls back to minecraft.
        ItemStack box = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("shulker_box")), 1);
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", "minecraft:stone");
        // Count is stored as a byte, so more than 127 would wrap; the tests use 10 and 64.
        entry.m_128344_("Count", (byte) stone);
        ListTag items = new ListTag();
        items.add(entry);
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Items", items);
        // Contents go under BlockEntityTag.Items, where a shulker box item keeps its stored items.
        box.m_41784_().m_128365_("BlockEntityTag", tag);
        return box;
    }

    private int inBox(ItemStack box) {
        ListTag items = box.m_41784_().m_128469_("BlockEntityTag").m_128437_("Items", Tag.f_178203_);
        // Reads only the first entry's Count. An emptied list and an entry left at Count 0 both
        // give 0.
        return items.isEmpty() ? 0 : items.m_128728_(0).m_128445_("Count");
    }
}
