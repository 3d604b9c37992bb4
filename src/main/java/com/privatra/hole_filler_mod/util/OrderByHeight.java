package com.privatra.hole_filler_mod.util;

import java.util.Comparator;

import net.minecraft.core.Vec3i;
import net.minecraft.world.phys.Vec3;

/**
 * Orders hole positions lowest first, nearest to the source within a layer, so falling blocks always land on
 * something already placed.
 */
public class OrderByHeight implements Comparator<Vec3i>
{
    private final OrderByDistance byDistance;

    public OrderByHeight(Vec3 _source)
    {
        this.byDistance = new OrderByDistance(_source);
    }

    @Override
    public int compare(Vec3i a, Vec3i b)
    {
        int byY = Integer.compare(a.m_123342_(), b.m_123342_());
        return byY != 0 ? byY : byDistance.compare(a, b);
    }
}
