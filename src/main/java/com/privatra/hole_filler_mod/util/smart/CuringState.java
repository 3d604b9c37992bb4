package com.privatra.hole_filler_mod.util.smart;

import com.privatra.hole_filler_mod.util.Helper;

import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;

/**
 * One placed curing block: where it is, the block it becomes, and how far it has cured (0 to 1).
 */
public class CuringState {
    public Vec3i pos;
    public Block block;
    public float progress = 0f;

    public CuringState(Vec3i _pos, Block _block){
        this.pos = _pos;
        this.block = _block;
    }

    /**
     * Reads back what Write writes.
     */
    public CuringState(CompoundTag nbt){
        this.pos = Helper.Convert(nbt.m_128465_("pos"));
        this.block = Helper.BlockFromName(nbt.m_128461_("block_name"));
        this.progress = nbt.m_128457_("progress");
    }

    /**
     * Clamped so it stops at exactly 1f: HoleData converts on the call that first reaches 1f.
     */
    public float IncreaseProgress(float incr){
        this.progress = Helper.Clamp(this.progress + incr, 0f, 1f);
        return this.progress;
    }

    public CompoundTag Write(){
        CompoundTag nbt = new CompoundTag();
        nbt.m_128385_("pos", Helper.ToArray(this.pos));
        nbt.m_128359_("block_name", Helper.GetRegistryName(this.block));
        nbt.m_128350_("progress", this.progress);
        return nbt;
    }
}
