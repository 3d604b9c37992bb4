package com.privatra.hole_filler_mod.util;

import com.privatra.hole_filler_mod.data.HFMSavedData;

import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.player.Player;

public class ChunkHelper
{
    /**
     * True when the chunk holding pos is unclaimed or claimed by player, compared by the name the
     * /hfm commands store. A null player (the thrower is offline) may touch unclaimed chunks only.
     */
    public static boolean CanChunkBeManipulated(Vec3i pos, Player player)
    {
        String owner = HFMSavedData.GetOwner(pos);
        return owner == null || (player != null && owner.equals(player.m_36316_().getName()));
    }
}
