/*
 * Creative-mode tab whose builder-based constructor only passes the builder on. One override
 * returns a default stack of the throwable hole filler item, and the other returns a component
 * built from the fixed text hole_filler_mod:.
 */
package com.privatra.hole_filler_mod.util;

import com.privatra.hole_filler_mod.init.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class HoleFillerGroup extends CreativeModeTab
{
    protected HoleFillerGroup(CreativeModeTab.Builder builder)
    {
        super(builder);
    }

    @Override
    public ItemStack m_40787_() {
        return ModItems.throwable_hole_filler.get().m_7968_();
    }

    @Override
    public Component m_40786_() {
        return Component.m_237115_("hole_filler_mod:");
    }
}
