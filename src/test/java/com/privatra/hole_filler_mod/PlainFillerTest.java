/*
 * Checks how fast the plain filler places curing blocks and what they become with default
 * settings, along with the vectors Helper gives for four directions.
 */
package com.privatra.hole_filler_mod;

import static org.junit.Assert.assertEquals;

import com.privatra.hole_filler_mod.init.ModItems;
import com.privatra.hole_filler_mod.util.Helper;

import host.ExampleHost;

import org.junit.Test;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.Blocks;

public class PlainFillerTest extends HostTest {
    @Test
    public void fillsThePitWithCuringBlocksThatTurnToDirt() {
        give(Blocks.f_50493_, 64);
        hold(ModItems.throwable_hole_filler.get());
        throwIntoPit();
        landed();
        // No curing blocks are present right after landing, then five more appear each tick at the
        // default fill speed of 5.
        assertEquals(0, curing());
        tick(1);
        assertEquals(5, curing());
        tick(1);
        assertEquals(10, curing());
        tick(200);
        assertEquals("#####\n#ddd#\n#ddd#\n#ddd#\n#####\n", ExampleHost.layer(level, ExampleHost.FLOOR_Y));
        // One block from the 64 is used per pit position: 3 × 3 × 2 = 18.
        assertEquals(64 - 18, count(Blocks.f_50493_));
    }

    @Test
    public void eachDirectionGivesItsOwnVector() {
        assertEquals(new Vec3i(0, -1, 0), Helper.GetDirection(Helper.Directions.down));
        assertEquals(new Vec3i(0, 1, 0), Helper.GetDirection(Helper.Directions.up));
        assertEquals(new Vec3i(1, 0, 0), Helper.GetDirection(Helper.Directions.xPlus));
        assertEquals(new Vec3i(0, 0, -1), Helper.GetDirection(Helper.Directions.zMinus));
    }
}
