package com.privatra.hole_filler_mod.util;

import java.util.Comparator;

import net.minecraft.core.Vec3i;
import net.minecraft.world.phys.Vec3;

/**
 * Orders hole positions nearest to the source first, so a fill spreads out from the impact.
 */
public class OrderByDistance implements Comparator<Vec3i>
{
    private final Vec3 source;

    public OrderByDistance(Vec3 _source)
    {
        this.source = _source;
    }

    @Override
    public int compare(Vec3i a, Vec3i b)
    {
        return Double.compare(Helper.GetDistance(Helper.Vec3d(a), source), Helper.GetDistance(Helper.Vec3d(b), source));
    }
}
