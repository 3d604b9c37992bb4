/*
 * With no @BeforeClass here, HostTest starts the game without a settings file, so the mod writes
 * one holding every default. The first test reads that file back and checks the network channel
 * name. The second checks the English item and tab names.
 */
package com.privatra.hole_filler_mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privatra.hole_filler_mod.init.ModItems;
import com.privatra.hole_filler_mod.init.ModTabs;
import com.privatra.hole_filler_mod.network.HFMPacketHandler;

import java.nio.file.Files;

import org.junit.Test;

import net.minecraft.world.item.ItemStack;

/** A first start, with no settings file. */
public class DefaultSettingsTest extends HostTest {
    @Test
    public void writesTheSettingsFileWithEveryDefault() throws Exception {
        String toml = Files.readString(gameDir.resolve("config/hole_filler_mod.toml"));
        // The "#Range: 1 ~ 64" entry checks that a range comment is written as well as the values.
        for (String line : new String[] {"max_hole_diameter = 9", "max_hole_volume = 512", "max_water_diameter = 9",
                "max_water_volume = 512", "fill_speed = 5", "undo_timer = 5", "torch_places_n_light_sources = 4",
                "is_dirt_free = false", "restricted_use = false", "smart_preserve = false", "torch_return_rate = 0.25",
                "smart_preserve_fill_block = \"dirt\"", "#Range: 1 ~ 64"})
            assertTrue(line, toml.contains(line));
        assertEquals("hole_filler_mod:main", HFMPacketHandler.INSTANCE.name.toString());
    }

    @Test
    public void itemNamesAndTheTabTitleAreEnglish() {
        assertEquals("Hole Filler - Balanced Slice", new ItemStack(ModItems.throwable_hole_filler_balanced_slice.get()).m_41786_().getString());
        // Every item, not only the one named above, must carry the "Hole Filler" prefix.
        ModItems.ITEMS.getEntries().forEach(item -> {
            String name = new ItemStack(item.get()).m_41786_().getString();
            assertTrue(name, name.startsWith("Hole Filler"));
        });
        assertEquals("Hole Filler Mod", ModTabs.tab.get().m_40786_().getString());
    }
}
