/*
 * Exercises the filler kinds that differ from the plain one. Balanced takes its block from a
 * sneaking use on the world. Slice fills only the layer of the face it hits. Water and lava stop
 * at the impact height. The water filler is refused in another level. Each test reads the pit back
 * through ExampleHost.layer and the player's inventory count.
 */
package com.privatra.hole_filler_mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerBase;
import com.privatra.hole_filler_mod.init.ModItems;

import host.ExampleHost;

import java.util.UUID;

import org.junit.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class FillKindsTest extends HostTest {
    /**
     * Five rows of five "#", the character the unbroken floor rim shows in ExampleHost.layer, so a
     * match means the pit holds the floor's block.
     */
    static final String STONE = "#####\n#####\n#####\n#####\n#####\n";

    @Test
    public void balancedFillsWithTheChosenBlock() {
        ItemStack held = hold(ModItems.throwable_hole_filler_balanced.get());
        level.m_46597_(new BlockPos(8, 64, 4), Blocks.f_50081_.m_49966_());
        player.m_20260_(true);
        // A sneaking use on a floor block selects it. The same use on (8,64,4), where a block was
        // just placed, is refused.
        useOn(held, new BlockPos(8, 63, 4));
        assertEquals("Fill with:§6 Stone", player.lastActionBar.getString());
        useOn(held, new BlockPos(8, 64, 4));
        assertEquals("§6Invalid Block", player.lastActionBar.getString());
        player.m_20260_(false);
        give(Blocks.f_50069_, 64);
        throwIntoPit();
        tick(200);
        assertEquals(STONE, ExampleHost.layer(level, 63));
        assertEquals(STONE, ExampleHost.layer(level, 62));
        // One block of the 64 goes in per pit position: 3 × 3 × 2 = 18.
        assertEquals(64 - 18, count(Blocks.f_50069_));
    }

    private void useOn(ItemStack stack, BlockPos pos) {
        stack.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));
    }

    @Test
    public void sliceFillsOnlyTheLayerOfTheFaceHit() {
        give(Blocks.f_50493_, 64);
        hold(ModItems.throwable_hole_filler_balanced_slice.get());
        player.m_6034_(8.5, 62, 7.5); // in the pit, throwing at its south wall
        // z = 10 is the wall just past the pit's last row, z = 9, so only that row fills: 3 per
        // layer over 2 layers uses 6 of the 64.
        ExampleHost.throwAt(player, new Vec3(8.5, 63.5, 10));
        tick(200);
        String wall = "#####\n#...#\n#...#\n#ddd#\n#####\n";
        assertEquals(wall, ExampleHost.layer(level, 62));
        assertEquals(wall, ExampleHost.layer(level, 63));
        assertEquals(64 - 6, count(Blocks.f_50493_));
    }

    @Test
    public void waterAndLavaFillNoHigherThanTheImpact() throws Exception {
        fluid(ModItems.throwable_hole_filler_water.get(), Blocks.f_49990_);
        // newWorld() is called directly so that the lava case runs on a fresh server within the
        // same test.
        newWorld();
        fluid(ModItems.throwable_hole_filler_lava.get(), Blocks.f_49991_);
    }

    private void fluid(Item item, Block fluid) {
        hold(item);
        throwIntoPit();
        tick(200);
        // The whole 3 × 3 layer at y = 62 holds the fluid, while y = 63 above it keeps the block
        // an empty pit shows.
        for (int x = 7; x <= 9; x++) for (int z = 7; z <= 9; z++) {
            assertEquals(fluid, block(x, 62, z));
            assertEquals(Blocks.f_50016_, block(x, 63, z));
        }
    }

    @Test
    public void waterIsRefusedInTheNether() {
        // Alex joins the level that Level.f_46429_ selects, which gets its own floor and pit. The
        // refused throw keeps his single item and spawns no thrown filler.
        ServerLevel nether = server.m_129880_(Level.f_46429_);
        ServerPlayer alex = new ServerPlayer(server, nether, new GameProfile(UUID.randomUUID(), "Alex"));
        server.m_6846_().m_11262_(null, alex);
        ExampleHost.buildFloorWithPit(nether, Blocks.f_50069_);
        alex.m_6034_(8.5, 64, 6.5);
        alex.m_150109_().m_6836_(0, new ItemStack(ModItems.throwable_hole_filler_water.get(), 1));
        ExampleHost.throwAt(alex, Vec3.m_82512_(ExampleHost.PIT.m_7495_()));
        assertEquals("Missing Resources", alex.lastActionBar.getString());
        assertEquals(1, ExampleHost.count(alex, ModItems.throwable_hole_filler_water.get()));
        assertTrue(nether.m_8583_().stream().noneMatch(e -> e instanceof EntityThrowableHoleFillerBase));
    }
}
