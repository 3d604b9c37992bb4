/*
 * Variant that launches EntityThrowableHoleFillerDark and never needs resources: CanThrow always
 * returns true, so only HasPermission can refuse a throw. It keeps the inherited CanSelectBlock of
 * false, so using it on a block passes. Its tooltip replaces the inherited one, showing the hole
 * settings plus the torch return rate and a note about dousing light.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerBase;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerDark;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemThrowableHoleFillerDark extends ItemThrowableHoleFiller{
    public ItemThrowableHoleFillerDark(Item.Properties properties) {
        super(properties);
    }

    @Override
    public String Color(){
        return "§5 ";
    }

    @Override
    boolean CanThrow(Player player, ItemStack stack) {
        return true;
    }

    @Override
    public EntityThrowableHoleFillerBase GetThrowableEntity(Player player, Level world){
        return new EntityThrowableHoleFillerDark(player, world);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        if (Screen.m_96639_()) {
            tooltip.add(Component.m_237113_("§7A hole filled with 'Curing Blocks', can be undone within").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.undo_timer.get())).m_7220_(Component.m_237113_(" §7seconds by breaking any Curing Block")));
            tooltip.add(Component.m_237113_("   "));
            tooltip.add(Component.m_237113_("§7Ctrl + Alt to preview."));
        } else if (Screen.m_96638_()) {

            tooltip.add((Component.m_237113_("Diameter:").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.max_hole_diameter.get())).m_7220_(Component.m_237113_(" blocks"))));
            tooltip.add((Component.m_237113_("Fill:").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.max_hole_volume.get())).m_7220_(Component.m_237113_(" blocks"))));
            // fill_speed times 20 gives the shown per-second rate, e.g. 3 becomes 60.
            tooltip.add((Component.m_237113_("Speed:").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.fill_speed.get() * 20)).m_7220_(Component.m_237113_(" blocks/second"))));
            tooltip.add((Component.m_237113_("Timer:").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.undo_timer.get())).m_7220_(Component.m_237113_(" seconds"))));
            // Converts the return fraction to a whole percent: a rate of 0.25 gives
            // Math.round(25.0) = 25, so the line reads 25%.
            int percent = (int)Math.round(ConfigHoleFiller.torch_return_rate.get() * 100);
            tooltip.add((Component.m_237113_("Returns").m_7220_(Component.m_237113_(this.Color() + percent + "%")).m_7220_(Component.m_237113_(" of torches"))));

            tooltip.add(Component.m_237113_("   "));
            tooltip.add((Component.m_237113_("§7Douses all light created by 'Hole Filler -  Light'")));

            tooltip.add(Component.m_237113_("   "));
            tooltip.add((Component.m_237113_("Restricted:" + this.Color() + ConfigHoleFiller.restricted_use.get())));
        } else {
            tooltip.add(Component.m_237113_("Hold" + this.Color() + "'Shift'§r for info."));
            tooltip.add(Component.m_237113_("Hold" + "§7 'Alt'§r for shared info."));
        }
    }
}
