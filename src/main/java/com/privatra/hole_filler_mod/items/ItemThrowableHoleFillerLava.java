/*
 * Variant that launches EntityThrowableHoleFillerLava and, like the dark item, never checks
 * resources: CanThrow always returns true, leaving HasPermission as the only gate. Block selection
 * stays off through the inherited CanSelectBlock. Its tooltip replaces the parent's, reports the
 * water size limits instead of the hole limits, and notes that lava stays at or below the impact
 * height.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerBase;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerLava;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemThrowableHoleFillerLava extends ItemThrowableHoleFiller{
    public ItemThrowableHoleFillerLava(Item.Properties properties) {
        super(properties);
    }

    @Override
    public String Color(){
        return "§4 ";
    }

    @Override
    boolean CanThrow(Player player, ItemStack stack) {
        return true;
    }

    @Override
    public EntityThrowableHoleFillerBase GetThrowableEntity(Player player, Level world){
        return new EntityThrowableHoleFillerLava(player, world);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        if (Screen.m_96639_()) {
            tooltip.add(Component.m_237113_("§7A hole filled with 'Curing Blocks', can be undone within").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.undo_timer.get())).m_7220_(Component.m_237113_(" §7seconds by breaking any Curing Block")));
            tooltip.add(Component.m_237113_("   "));
            tooltip.add(Component.m_237113_("§7Ctrl + Alt to preview."));
        } else if (Screen.m_96638_()) {

            tooltip.add((Component.m_237113_("Diameter:").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.max_water_diameter.get())).m_7220_(Component.m_237113_(" blocks"))));
            tooltip.add((Component.m_237113_("Fill:").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.max_water_volume.get())).m_7220_(Component.m_237113_(" blocks"))));
            // fill_speed is shown times 20 per second, e.g. 1 becomes 20 blocks/second.
            tooltip.add((Component.m_237113_("Speed:").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.fill_speed.get() * 20)).m_7220_(Component.m_237113_(" blocks/second"))));
            tooltip.add((Component.m_237113_("Timer:").m_7220_(Component.m_237113_(this.Color() + ConfigHoleFiller.undo_timer.get())).m_7220_(Component.m_237113_(" seconds"))));


            tooltip.add(Component.m_237113_("   "));
            tooltip.add((Component.m_237113_("§7Lava will not be placed higher than the point of impact")));
            tooltip.add(Component.m_237113_("   "));
            tooltip.add((Component.m_237113_("Restricted:" + this.Color() + ConfigHoleFiller.restricted_use.get())));
        } else {
            tooltip.add(Component.m_237113_("Hold" + this.Color() + "'Shift'§r for info."));
            tooltip.add(Component.m_237113_("Hold" + "§7 'Alt'§r for shared info."));
        }
    }
}
