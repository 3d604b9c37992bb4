/*
 * Tests how plain, light and balanced slice fillers are thrown and what happens after they land.
 * The tests cover refusals for missing resources or permission, undoing a fill by breaking a
 * curing block, the timeout for a filler that never starts, the log line for each throw, and a
 * save and load midway through a fill. assertRefused checks the three signs of a refused throw
 * together. throwWithDirt gives 64 dirt, throws the plain filler and waits for it to land. IMPACT
 * is where the filler block sits, and EMPTY is ExampleHost.layer's picture of an untouched pit.
 */
package com.privatra.hole_filler_mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerBase;
import com.privatra.hole_filler_mod.init.ModBlocks;
import com.privatra.hole_filler_mod.init.ModItems;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerBase;
import com.privatra.hole_filler_mod.util.smart.CuringState;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ThrowTest extends HostTest {
    static final BlockPos IMPACT = new BlockPos(8, 62, 8);
    /**
     * A stone rim round a 3 x 3 of air, as ExampleHost.layer prints a layer that has not been
     * filled.
     */
    static final String EMPTY = "#####\n#...#\n#...#\n#...#\n#####\n";

    @Test
    public void noDirtRefusesTheThrow() {
        hold(ModItems.throwable_hole_filler.get());
        // The player holds no dirt, so the plain filler has nothing to fill with.
        throwIntoPit();
        assertRefused("Missing Resources", ModItems.throwable_hole_filler.get());
    }

    @Test
    public void restrictedUseNeedsPermissionLevel2() {
        ConfigHoleFiller.restricted_use.set(true);
        // restricted_use is static config, so the finally block resets it even when an assertion
        // fails.
        try {
            hold(ModItems.throwable_hole_filler_light.get());
            // No dirt has been given yet, and the message is still No Permission.
            throwIntoPit();
            assertRefused("No Permission", ModItems.throwable_hole_filler_light.get());
            give(Blocks.f_50493_, 64);
            hold(ModItems.throwable_hole_filler.get());
            throwIntoPit();
            assertRefused("No Permission", ModItems.throwable_hole_filler.get());
            // Once the level is 2, the same throw goes through and the one held filler is used up.
            player.permissionLevel = 2;
            throwIntoPit();
            assertEquals(0, count(ModItems.throwable_hole_filler.get()));
        } finally {
            ConfigHoleFiller.restricted_use.set(false);
        }
    }

    /**
     * A refusal shows the message, leaves exactly one of the held item and spawns no thrown filler
     * entity in the level.
     */
    private void assertRefused(String message, Item held) {
        assertEquals(message, player.lastActionBar.getString());
        assertEquals(1, count(held));
        assertTrue(level.m_8583_().stream().noneMatch(e -> e instanceof EntityThrowableHoleFillerBase));
    }

    @Test
    public void breakingACuringBlockUndoesTheWholeFill() {
        throwWithDirt();
        tick(2);
        // Dirt already taken from the inventory after two ticks; breaking the block must return
        // exactly this amount.
        int taken = 64 - count(Blocks.f_50493_);
        assertEquals(ModBlocks.curing_block.get(), block(8, 63, 8));
        player.f_8941_.m_9280_(new BlockPos(8, 63, 8));
        assertEquals(EMPTY, ExampleHost.layer(level, 62));
        assertEquals(EMPTY, ExampleHost.layer(level, 63));
        assertEquals(taken, given());
        // 200 more ticks must neither restart the fill nor drop the refund a second time.
        tick(200);
        assertEquals(taken, given()); // nothing given back twice
    }

    /**
     * Sums stack sizes over all drops, so a refund split into several stacks still counts in full.
     */
    private int given() { return drops().stream().mapToInt(ItemStack::m_41613_).sum(); }

    @Test
    public void anUnfinishedFillerClearsItselfAfter4800Ticks() {
        give(Blocks.f_50493_, 64);
        hold(ModItems.throwable_hole_filler.get());
        throwIntoPit();
        server.m_6846_().m_11286_(player); // the thrower leaves while it flies, so it never starts
        // Ticks are counted from the landing: after 4800 ticks the filler block is still there,
        // and on the next tick it turns to air.
        landed();
        tick(4800);
        assertEquals(ModBlocks.hole_filler_block.get(), block(8, 62, 8));
        tick(1);
        assertEquals(Blocks.f_50016_, block(8, 62, 8));
    }

    @Test
    public void eachThrowIsLogged() {
        List<String> lines = new ArrayList<>();
        // Records each formatted message. It is attached to the mod's logger through log4j core,
        // whose Logger is the type that accepts appenders.
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            @Override public void append(LogEvent event) { lines.add(event.getMessage().getFormattedMessage()); }
        };
        appender.start();
        ((Logger) HoleFillerMod.LOGGER).addAppender(appender);
        give(Blocks.f_50493_, 64);
        hold(ModItems.throwable_hole_filler_balanced_slice.get());
        throwIntoPit();
        tick(5);
        // Five ticks after the throw there is one line, starting with the thrower, the item name
        // and the throw origin to two decimals.
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("Steve threw a [Hole Filler - Balanced Slice] from (8.50, 64.00, 6.50).\n"));
        assertTrue(lines.get(0), lines.get(0).endsWith("Hole Size: 8. Creative: false"));
    }

    @Test
    public void aFillerSavedAndLoadedMidFillKeepsItsHole() {
        throwWithDirt();
        tick(2);
        TileHoleFillerBase te = (TileHoleFillerBase) level.m_7702_(IMPACT);
        // Builds a second tile from the first one's saved data at the same position and state,
        // without putting it into the level.
        TileHoleFillerBase back = (TileHoleFillerBase) BlockEntity.m_155241_(IMPACT, te.m_58900_(), te.m_187480_());
        // Two ticks in, 7 of the pit's positions are still empty; the rest have moved to
        // filledVolume.
        assertEquals(7, back.holedata.emptyVolume.size());
        assertEquals(te.holedata.emptyVolume, back.holedata.emptyVolume);
        assertEquals(te.holedata.filledVolume.keySet(), back.holedata.filledVolume.keySet());
        CuringState first = te.holedata.filledVolume.get(new BlockPos(8, 63, 8)), loaded = back.holedata.filledVolume.get(new BlockPos(8, 63, 8));
        // Curing progress must survive the round trip exactly, hence the zero delta.
        assertEquals(first.progress, loaded.progress, 0f);
        assertEquals(Blocks.f_50493_, loaded.block);
        assertTrue(back.running);
        level.m_151523_(back); // the game sets the loaded filler into its level, which is when it can find its thrower
        tick(200);
        // After 200 more ticks the loaded filler has finished: both 3 x 3 layers are dirt, so 18
        // dirt were used in all.
        assertEquals("#####\n#ddd#\n#ddd#\n#ddd#\n#####\n", ExampleHost.layer(level, 63));
        assertEquals(Blocks.f_50493_, block(8, 62, 8));
        assertEquals(64 - 18, count(Blocks.f_50493_));
    }

    private void throwWithDirt() {
        give(Blocks.f_50493_, 64);
        hold(ModItems.throwable_hole_filler.get());
        throwIntoPit();
        landed();
    }
}
