/*
 * Runs the light and dark fillers with two light sources per torch and half of those returned,
 * settings written before the game loads. lightCave() builds a closed tunnel over the pit and
 * throws the held light filler in. lights() counts the mod's light blocks in that space. Each test
 * then checks lights, torch counts and dropped items against those settings.
 */
package com.privatra.hole_filler_mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privatra.hole_filler_mod.init.ModBlocks;
import com.privatra.hole_filler_mod.init.ModItems;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;

public class LightDarkTest extends HostTest {
    @BeforeClass
    public static void settings() throws IOException { start("torch_places_n_light_sources = 2", "torch_return_rate = 0.5"); }

    @Test
    public void lightCyclesItsLevelAndLightsTheDarkOfACave() {
        hold(ModItems.throwable_hole_filler_light.get());
        player.m_20260_(true); // a sneaking use sets the level instead of throwing
        // Each sneaking throw steps the level by one: the first gives 9, six more reach 15, and
        // one more wraps back to 8.
        throwIntoPit();
        assertEquals("Light Level: §e9", player.lastActionBar.getString());
        for (int i = 0; i < 6; i++) throwIntoPit();
        assertEquals("Light Level: §e15", player.lastActionBar.getString());
        throwIntoPit();
        assertEquals("Light Level: §e8", player.lastActionBar.getString());
        lightCave();
        // 3 lights placed and the filler itself turned to one; none near the torch at the far end
        assertEquals(4, lights());
        // At two light sources per torch, the four lights use two of the ten torches given.
        assertEquals(10 - 2, count(Blocks.f_50081_));
        for (int x = 6; x <= 10; x++) for (int y = 62; y <= 66; y++) for (int z = 6; z <= 16; z++) {
            BlockPos pos = new BlockPos(x, y, z);
            // Every position that passes the check must read block light of 8 or more.
            if (level.m_46859_(pos)) assertTrue(pos.toString(), level.m_45517_(LightLayer.BLOCK, pos) >= 8);
        }
    }

    @Test
    public void lightWithNoTorchIsRefusedAndGivenBack() {
        hold(ModItems.throwable_hole_filler_light.get());
        throwIntoPit();
        // No torch was given, so the throw is refused and the filler comes back as one dropped
        // item of itself.
        tick(20);
        assertEquals("Missing Resources", player.lastActionBar.getString());
        assertEquals(0, lights());
        List<ItemStack> back = drops();
        assertEquals(1, back.size());
        assertEquals(ModItems.throwable_hole_filler_light.get(), back.get(0).m_41720_());
    }

    @Test
    public void darkDousesTheLightsAndGivesBackTorches() {
        hold(ModItems.throwable_hole_filler_light.get());
        lightCave();
        hold(ModItems.throwable_hole_filler_dark.get());
        throwIntoPit();
        tick(5);
        assertEquals(0, lights());
        // The block lightCave placed at (8,64,16) is unchanged, so only the mod's light blocks are
        // removed.
        assertEquals(Blocks.f_50081_, block(8, 64, 16));
        // 4 lights / 2 per torch * 0.5
        List<ItemStack> back = drops();
        assertEquals(1, back.size());
        assertEquals(Blocks.f_50081_.m_5456_(), back.get(0).m_41720_());
        assertEquals(1, back.get(0).m_41613_());
    }

    /** A closed stone tunnel 5 wide, 3 high and 11 long over the pit, a torch at its far end; throws the held light filler in. */
    private void lightCave() {
        for (int x = 5; x <= 11; x++) for (int y = 64; y <= 67; y++) for (int z = 5; z <= 17; z++) {
            // The shell spans x 5..11, y 64..67 and z 5..17. The inside is x 6..10, z 6..16, y
            // 64..66, which leaves the roof at y = 67 and all walls solid.
            boolean inside = x > 5 && x < 11 && z > 5 && z < 17 && y < 67;
            level.m_46597_(new BlockPos(x, y, z), (inside ? Blocks.f_50016_ : Blocks.f_50069_).m_49966_());
        }
        level.m_46597_(new BlockPos(8, 64, 16), Blocks.f_50081_.m_49966_());
        give(Blocks.f_50081_, 10);
        // A plain throw is needed here, since a sneaking one would change the level instead.
        player.m_20260_(false);
        throwIntoPit();
        tick(200);
    }

    private int lights() {
        int n = 0;
        // Scans the tunnel's inside plus the two pit layers beneath it.
        for (int x = 6; x <= 10; x++) for (int y = 62; y <= 66; y++) for (int z = 6; z <= 16; z++) if (block(x, y, z) == ModBlocks.light_block.get()) n++;
        return n;
    }
}
