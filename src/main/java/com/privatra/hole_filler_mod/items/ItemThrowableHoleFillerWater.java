/*
 * Defines the water hole filler item, which supplies a water filler entity through
 * GetThrowableEntity, refuses throws in one dimension and builds its own tooltip from the
 * water-specific config limits. It does not override use handling, so throwing follows
 * ItemThrowableHoleFiller, which calls CanThrow and GetThrowableEntity.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerBase;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerWater;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemThrowableHoleFillerWater extends ItemThrowableHoleFiller {

    public ItemThrowableHoleFillerWater(Item.Properties properties) {
        super(properties);
    }

    /**
     * Prefix placed before configured values in the tooltip, used the same way as in the light
     * filler.
     */
    public String Color(){
        return "§9 ";
    }

    // Cant throw in nether
    @Override
    boolean CanThrow(Player player, ItemStack stack) {
        // Compares the dimension key of the player's current level with Level.f_46429_; every
        // other dimension allows the throw.
        return (player.m_9236_().m_46472_() != Level.f_46429_);
    }

    //Return the given entity for the item
    @Override
    public EntityThrowableHoleFillerBase GetThrowableEntity(Player player, Level world) {
        return new EntityThrowableHoleFillerWater(player, world);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Alt is checked first, so holding Alt and Shift together shows the shared text rather
        // than the stats.
        if (Screen.m_96639_()) {
            tooltip.add(Component.m_237113_("§7A hole filled with 'Curing Blocks', can be undone within")
                    .m_7220_(Component.m_237113_(Color()+ConfigHoleFiller.undo_timer.get()))
                    .m_7220_(Component.m_237113_(" §7seconds by breaking any Curing Block")));
            tooltip.add(Component.m_237113_("   "));
            tooltip.add(Component.m_237113_("§7Ctrl + Alt to preview."));
        } else if (Screen.m_96638_()) {

            // The diameter and fill lines use the water-specific limits, while speed and timer
            // come from the same config values the light filler shows.
            tooltip.add(Component.m_237113_("Diameter:").m_7220_(Component.m_237113_(Color()+ConfigHoleFiller.max_water_diameter.get())).m_7220_(Component.m_237113_(" blocks")));
            tooltip.add(Component.m_237113_("Fill:").m_7220_(Component.m_237113_(Color()+ConfigHoleFiller.max_water_volume.get())).m_7220_(Component.m_237113_(" blocks")));
            // Config speed times 20 gives blocks per second at 20 ticks per second.
            tooltip.add(Component.m_237113_("Speed:").m_7220_(Component.m_237113_(Color()+ConfigHoleFiller.fill_speed.get()*20)).m_7220_(Component.m_237113_(" blocks/second")));
            tooltip.add(Component.m_237113_("Timer:").m_7220_(Component.m_237113_(Color()+ConfigHoleFiller.undo_timer.get())).m_7220_(Component.m_237113_(" seconds")));
            tooltip.add(Component.m_237113_("   "));
            tooltip.add(Component.m_237113_("§7Water will not be placed higher than the point of impact"));
            tooltip.add(Component.m_237113_("   "));
            tooltip.add(Component.m_237113_("Restricted:"+Color()+ConfigHoleFiller.restricted_use.get()));

        } else {
            tooltip.add(Component.m_237113_("Hold"+Color()+"'Shift'§r for info." ));
            tooltip.add(Component.m_237113_("Hold§7 'Alt'§r for shared info."));
        }
    }
}
