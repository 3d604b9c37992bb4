/*
 * Sends world rendering to WorldOverlayRenderer on each RenderLevelStageEvent. It does so only
 * when the local player's main-hand item is an ItemThrowableHoleFiller and both static Screen
 * checks pass. ClientSetupOnly subscribes it to the Forge bus during client setup.
 */
package com.privatra.hole_filler_mod.client;

import com.privatra.hole_filler_mod.items.ItemThrowableHoleFiller;
import com.privatra.hole_filler_mod.renderer.WorldOverlayRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientEvents {

    @SubscribeEvent
    public static void renderWorldLastEvent(RenderLevelStageEvent evt)
    {
        Player myplayer = Minecraft.m_91087_().f_91074_;
        ItemStack myItem = myplayer.m_21120_(InteractionHand.MAIN_HAND);

        if (myItem.m_41720_() instanceof ItemThrowableHoleFiller)
        {
            // Holding the item alone is not enough; the overlay is drawn only while both Screen
            // checks return true.
            if (Screen.m_96639_() && Screen.m_96637_())
            {
                WorldOverlayRenderer.render(evt, myItem);
            }
        }
    }
}
