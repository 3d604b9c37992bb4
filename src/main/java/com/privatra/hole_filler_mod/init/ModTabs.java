/*
 * Registers one creative-mode tab. Its title comes from a translation key, its icon is the smart
 * throwable item, and its contents are built from every entry in ModItems.ITEMS.
 */
package com.privatra.hole_filler_mod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTabs {
	public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "hole_filler_mod");

    public static final RegistryObject<CreativeModeTab> tab = TABS.register("hfm_tab", () ->
	CreativeModeTab.builder()
        .m_257941_(Component.m_237115_("item_group.hole_filler_mod.tab"))
        .m_257737_(() -> new ItemStack(ModItems.throwable_hole_filler_smart.get()))
        .m_257501_((itemDisplayParams, output) -> {
            // The entries are read each time the display list is built, so an item added to
            // ModItems shows up in the tab without changes here.
            ModItems.ITEMS.getEntries().forEach(x -> {
				// ignore normal block items
				if (x.get() instanceof BlockItem) return;

                // Only entries that aren't BlockItem instances reach the output.
                output.m_246326_(x.get());
			});
        })
        .m_257652_()
	);
}
