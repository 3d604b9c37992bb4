/*
 * Types /hfm commands as Steve and as other players joined at height 64, then reads each reply. A
 * position's chunk is x and z divided by 16 and rounded down, so (20.5, -3.5) is chunk (1,-1). The
 * tests cover claiming, listing, clearing with and without permission, claims kept across a
 * reloaded server, and a thrown filler held back by another player's claim.
 */
package com.privatra.hole_filler_mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.privatra.hole_filler_mod.init.ModItems;

import host.ExampleHost;

import org.junit.Test;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** The /hfm commands typed by players of the host's world; Steve stands in chunk (0,0). */
public class ProtectionCommandTest extends HostTest {
    /**
     * Runs the line through the server's dispatcher as the player would, so a command the player
     * may not use throws CommandSyntaxException. The returned text is the last reply sent to that
     * source.
     */
    private String run(ServerPlayer p, String line) throws CommandSyntaxException {
        CommandSourceStack source = p.m_20203_();
        server.m_129892_().m_82094_().execute(line, source);
        return source.lastReply.getString();
    }

    private ServerPlayer join(String name, double x, double z) { return ExampleHost.join(server, name, new Vec3(x, 64, z)); }

    @Test
    public void protectClaimsTheChunkForItsOwnerOnly() throws Exception {
        ServerPlayer alex = join("Alex", 3.5, 12.5);
        assertEquals("No one has claimed this chunk", run(alex, "hfm query"));
        assertEquals("You have claimed this chunk", run(player, "hfm protect true"));
        // Alex's attempts to claim or release Steve's chunk are both answered with the owner's
        // name, and neither is carried out.
        assertEquals("This chunk is owned by Steve", run(alex, "hfm protect true"));
        assertEquals("This chunk is owned by Steve", run(alex, "hfm protect false"));
        assertEquals("Steve owns this chunk", run(alex, "hfm query"));
        assertEquals("You have unclaimed this chunk", run(player, "hfm protect false"));
        assertEquals("No one has claimed this chunk", run(alex, "hfm query"));
    }

    @Test
    public void getMyChunksListsTheCallersClaimsFromAnywhere() throws Exception {
        assertEquals("Owned Chunks;\n", run(player, "hfm get_my_chunks"));
        run(player, "hfm protect true");
        // Steve's second claim is chunk (1,-1). Alex's claim at (40.5, 3.5) is chunk (2,0) and
        // must not appear in Steve's list.
        player.m_6034_(20.5, 64, -3.5);
        run(player, "hfm protect true");
        run(join("Alex", 40.5, 3.5), "hfm protect true");
        // Chunk (6,6) is unclaimed, so the list does not depend on where the caller stands.
        player.m_6034_(100.5, 64, 100.5);
        assertEquals("Owned Chunks;\n(0,0),(1,-1)", run(player, "hfm get_my_chunks"));
    }

    @Test
    public void clearCommandsReleaseTheirClaimsAndTheOthersNeedLevelTwo() throws Exception {
        // Alex stands in chunk (1,0) and Bob in chunk (2,0), apart from Steve's (0,0).
        ServerPlayer alex = join("Alex", 20.5, 3.5), bob = join("Bob", 40.5, 3.5);
        run(player, "hfm protect true");
        run(alex, "hfm protect true");
        run(bob, "hfm protect true");
        // Without permission level two, both commands that clear other players' claims are
        // rejected before any change is made.
        assertThrows(CommandSyntaxException.class, () -> run(alex, "hfm clear_everyones_chunks"));
        assertThrows(CommandSyntaxException.class, () -> run(alex, "hfm clear_players_chunks Steve"));
        assertEquals("All chunks have been unclaimed", run(alex, "hfm clear_my_chunks"));
        assertEquals("No one has claimed this chunk", run(alex, "hfm query"));
        assertEquals("Steve owns this chunk", run(player, "hfm query"));
        // At level two Steve may clear another player's claims, and his own claim stays.
        player.permissionLevel = 2;
        assertEquals("All of Bob's chunks have been unclaimed", run(player, "hfm clear_players_chunks Bob"));
        assertEquals("No one has claimed this chunk", run(bob, "hfm query"));
        assertEquals("Steve owns this chunk", run(player, "hfm query"));
        run(alex, "hfm protect true");
        assertEquals("All players' chunks have been unclaimed", run(player, "hfm clear_everyones_chunks"));
        assertEquals("No one has claimed this chunk", run(player, "hfm query"));
        assertEquals("No one has claimed this chunk", run(alex, "hfm query"));
    }

    @Test
    public void claimsSurviveSavingAndLoadingTheWorld() throws Exception {
        run(player, "hfm protect true");
        server.m_195514_(false, false, false);
        // A new server over the same disk map must load the claim that was saved just before.
        server = new MinecraftServer(disk);
        assertEquals("Steve owns this chunk", run(join("Alex", 3.5, 12.5), "hfm query"));
    }

    @Test
    public void aFillerStopsAtTheBorderOfAnotherPlayersChunk() throws Exception {
        // A second pit, x 15..17, across the border of chunks (0,0), Alex's, and (1,0), Steve's.
        for (int x = 14; x <= 18; x++) for (int z = 6; z <= 10; z++) for (int y = 60; y <= 63; y++)
            level.m_46597_(new BlockPos(x, y, z), (x % 18 > 14 && z % 10 > 6 && y > 61 ? Blocks.f_50016_ : Blocks.f_50069_).m_49966_());
        // The modulo test above leaves x 15..17, z 7..9 and y 62..63 empty, because x = 18 and z =
        // 10 give 0. Alex, at (3.5, 12.5), claims chunk (0,0), which holds the x = 15 column.
        run(join("Alex", 3.5, 12.5), "hfm protect true");
        // At x = 16.5 Steve claims chunk (1,0), which covers columns 16 and 17.
        player.m_6034_(16.5, 64, 6.5);
        run(player, "hfm protect true");
        give(Blocks.f_50493_, 64);
        hold(ModItems.throwable_hole_filler.get());
        ExampleHost.throwAt(player, new Vec3(16.5, 62.5, 8.5));
        tick(200);
        for (int z = 7; z <= 9; z++) for (int y = 62; y <= 63; y++) {
            assertEquals(Blocks.f_50016_, block(15, y, z));
            assertEquals(Blocks.f_50493_, block(16, y, z));
            assertEquals(Blocks.f_50493_, block(17, y, z));
        }
        // Only Steve's two columns fill: 2 × 3 × 2 = 12 blocks.
        assertEquals(64 - 12, count(Blocks.f_50493_));
    }
}
