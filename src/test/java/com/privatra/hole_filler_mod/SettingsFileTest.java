/*
 * Starts the game with a settings file that sets one block per tick and free dirt, then checks the
 * pit fill and the shift tooltip against those values.
 */
package com.privatra.hole_filler_mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privatra.hole_filler_mod.init.ModItems;

import host.ExampleHost;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;

/** A start with fill_speed and is_dirt_free set in the settings file. */
public class SettingsFileTest extends HostTest {
    @BeforeClass
    public static void startWithSettings() throws Exception {
        start("fill_speed = 1", "is_dirt_free = true");
    }

    @Test
    public void fillsOneBlockATickWithFreeDirtAndTheTooltipSaysSo() {
        hold(ModItems.throwable_hole_filler.get());
        throwIntoPit();
        landed();
        // Expects 0, 1, 2 and 3 curing blocks after 0 to 3 ticks, one a tick, even though no dirt
        // was given.
        for (int placed = 0; placed <= 3; tick(1), placed++) assertEquals(placed, curing());
        tick(300);
        assertEquals("#####\n#ddd#\n#ddd#\n#ddd#\n#####\n", ExampleHost.layer(level, ExampleHost.FLOOR_Y));

        Screen.shiftDown = true;
        List<String> lines = hold(ModItems.throwable_hole_filler.get()).m_41651_(player, TooltipFlag.f_256752_)
                .stream().map(Component::getString).collect(Collectors.toList());
        // One block a tick at 20 ticks a second is shown as 20 blocks/second.
        assertTrue(lines.toString(), lines.contains("Speed:§a 20 blocks/second") && lines.contains("Free Dirt:§a true"));
    }
}
