/*
 * Holds the working state of one fill around a source position. A constructor gathers candidate
 * positions through HoleUtil according to the filler type, the light level or the clicked face,
 * then removes the source; emptyVolume starts as that same list. filledVolume maps positions to
 * CuringState entries that TickCuringStates advances each call, either placing the stored block or
 * dropping it back as an item. Write and Read convert all collections to and from NBT under fixed
 * keys.
 */
package com.privatra.hole_filler_mod.util;

import com.privatra.hole_filler_mod.blocks.BlockHoleFillerLight;
import com.privatra.hole_filler_mod.blocks.BlockLight;
import com.privatra.hole_filler_mod.blocks.BlockVeinBreakable;
import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.util.smart.CuringState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class HoleData
{
    /**
     * Origin of the hole; each constructor removes it from the candidates, and Read sets it from
     * its pos argument.
     */
    public Vec3i source;
    public Vector<Vec3i> preVolume;
    /**
     * Keyed by position; Read keys each entry by the CuringState's own pos.
     */
    public HashMap<Vec3i, CuringState> filledVolume;
    /**
     * A chosen block per position, filled only for the smart type or by Read.
     */
    public HashMap<Vec3i, Block> volume;
    /**
     * After any constructor this is the same Vector object as preVolume, not a copy; only Read
     * makes them separate.
     */
    public Vector<Vec3i> emptyVolume;

    public HoleData(Level world, Vec3i _source, HoleUtil.FillerType fillerType, boolean gravity, Player player)
    {
        this.source = _source;
        this.volume = new HashMap<>();

        // Water and lava use their own search and are not sorted. Dark keeps only positions that
        // currently hold BlockLight or BlockHoleFillerLight. Every other type is searched, given
        // block types, then sorted.
        if(fillerType == HoleUtil.FillerType.water || fillerType == HoleUtil.FillerType.lava)
        {
            this.preVolume = HoleUtil.GetWaterHole(world, source, player);
        }
        else if(fillerType == HoleUtil.FillerType.dark)
        {
            this.preVolume = HoleUtil.GetHole(world, source, player);
            this.preVolume = this.preVolume.stream().filter(vec -> {
                        BlockPos pos = new BlockPos(vec);
                        Block block = world.m_8055_(pos).m_60734_();
                        return (block instanceof BlockLight || block instanceof BlockHoleFillerLight);
                    }).collect(Collectors.toCollection(() -> new Vector<>()));
        }
        else
        {
            this.preVolume = HoleUtil.GetHole(world, source, player);
            this.ApplyBlockTypesToPositions(world, fillerType);
            this.Order(gravity);
        }
        this.filledVolume = new HashMap<>();
        // Because the two fields share one Vector, removing the source here removes it from
        // preVolume too, and any later change to either is seen through both.
        this.emptyVolume = this.preVolume;
        this.emptyVolume.remove(source);
    }

    /**
     * Candidates come from GetLightPositions against minLightLevel; volume stays empty and no
     * sorting is done.
     */
    public HoleData(Level world, Vec3i _source, int minLightLevel, Player player)
    {
        this.source = _source;
        this.volume = new HashMap<>();
        this.preVolume = HoleUtil.GetLightPositions(world, source, minLightLevel, player);
        this.filledVolume = new HashMap<>();
        this.emptyVolume = this.preVolume;
        this.emptyVolume.remove(source);
    }

    /**
     * Starting state for Read, which replaces every collection afterwards.
     */
    public HoleData(Vec3i _source)
    {
        this.source = _source;
        this.preVolume = new Vector<>();
        this.volume = new HashMap<>();
        this.filledVolume = new HashMap<>();
        this.emptyVolume = this.preVolume;
        this.emptyVolume.remove(source);
    }

    public HoleData(Level world, BlockHitResult hitResult, HoleUtil.FillerType fillerType, Player player)
    {
        // The source is the hit block position shifted one step by the hit face's vector, and that
        // same vector is the axis later passed to BlockIsOnAxis.
        Vec3i pos = hitResult.m_82425_().m_121955_(hitResult.m_82434_().m_122436_());
        this.source = pos;
        this.preVolume = new Vector<>();
        this.volume = new HashMap<>();

        // Only the slice type gathers positions, keeping those BlockIsOnAxis accepts for the
        // source and face vector. Any other type leaves preVolume empty.
        if(fillerType == HoleUtil.FillerType.slice){
            this.preVolume = HoleUtil.GetHole(
                    world,
                    source,
                    player,
                    v -> HoleUtil.BlockIsOnAxis(source, v, hitResult.m_82434_().m_122436_()));
        }

        this.filledVolume = new HashMap<>();
        this.emptyVolume = this.preVolume;
        this.emptyVolume.remove(source);
    }

    /**
     * Sorts in place, and after construction emptyVolume shares the list, so a later call reorders
     * it as well.
     */
    public void Order(boolean gravity)
    {
        if(gravity){
            this.preVolume.sort(new OrderByHeight(Helper.Vec3d(source)));
        }else{
            this.preVolume.sort(new OrderByDistance(Helper.Vec3d(source)));
        }
    }

    public void ApplyBlockTypesToPositions(Level world, HoleUtil.FillerType fillerType)
    {
        // Only smart estimates block types, passing 5 to EstimateHoleBlockTypes; other types keep
        // the empty map set by the constructor.
        if(fillerType == HoleUtil.FillerType.smart)
        {
            this.volume = HoleUtil.EstimateHoleBlockTypes(world, this.preVolume, 5);
        }
    }

    public boolean TickCuringStates(Level world, Player player)
    {
        // The step is 1 / (seconds * 20), one step per game tick at 20 ticks per second. With 5
        // seconds each call adds 1/100, so progress reaches 1 after 100 calls. A timer of 0 makes
        // the step Infinity, not an exception.
        int seconds = ConfigHoleFiller.undo_timer.get();
        int ticks = seconds * 20;
        float incr = 1f / (float)ticks;

        Vector<Vec3i> toRemove = new Vector<>();
        boolean markForRemoval = false;

        for (Map.Entry<Vec3i, CuringState> entry : this.filledVolume.entrySet())
        {
            CuringState state = entry.getValue();
            float progressBefore = state.progress;
            float p = state.IncreaseProgress(incr);

            // An entry completes only on the call where progress first equals exactly 1 while a
            // BlockVeinBreakable is still in place. Particles are shown, the stored block's
            // default state is placed, and the entry is removed.
            if(p == 1f && progressBefore != p
                    && world.m_8055_(new BlockPos(state.pos)).m_60734_() instanceof BlockVeinBreakable)
            {
                spawnParticles(world, new BlockPos(state.pos));
                world.m_46597_(new BlockPos(state.pos), state.block.m_49966_());
                toRemove.add(entry.getKey());
                continue;
            }

            // A block still curing stays tracked for later calls.
            if(world.m_8055_(new BlockPos(state.pos)).m_60734_() instanceof BlockVeinBreakable)
            {
                continue;
            }

            // Reaching here means no BlockVeinBreakable remains at the position, so the entry is
            // dropped and the return value flags the whole hole.
            markForRemoval = true;
            toRemove.add(entry.getKey());

            // When the player's m_150110_ f_35937_ flag is set, no item is handed back.
            if(player != null && player.m_150110_().f_35937_)
            {
                continue;
            }

            // drop a drop item
            Vec3 dropPos = player != null ? player.m_20182_() : Helper.Vec3d(state.pos);
            ItemEntity drop = new ItemEntity(
                    world,
                    dropPos.m_7096_(),
                    dropPos.m_7098_(),
                    dropPos.m_7094_(),
                    new ItemStack(state.block.m_5456_(), 1));
            world.m_7967_(drop);
        }

        // Removal waits until after the loop, because removing from filledVolume while iterating
        // its entry set would throw ConcurrentModificationException.
        for (int i = 0; i < toRemove.size(); i++) {
            this.filledVolume.remove(toRemove.get(i));
        }

        // True when nothing is left to cure or any tracked block went missing. Completing the last
        // entry empties the map, so that case returns true as well.
        return this.filledVolume.size() == 0 || markForRemoval;
    }

    /**
     * For each face whose neighbour fails the m_60804_ check, emits one motionless dust particle
     * just outside that face. On the face's own axis the particle sits at 0.5 plus 0.5625 times
     * the face step, which is 1.0625 for a step of 1 and -0.0625 for -1. The other two axes take
     * random fractions.
     */
    private static void spawnParticles(Level world, BlockPos blockPos) {
        double d0 = 0.5625;
        RandomSource random = world.f_46441_;
        for(Direction direction : Direction.values()) {
            BlockPos blockpos = blockPos.m_121945_(direction);
            if (!world.m_8055_(blockpos).m_60804_(world, blockpos)) {
                Direction.Axis direction$axis = direction.m_122434_();
                double d1 = direction$axis == Direction.Axis.X ? 0.5D + 0.5625D * (double) direction.m_122429_() : random.m_188501_();
                double d2 = direction$axis == Direction.Axis.Y ? 0.5D + 0.5625D * (double) direction.m_122430_() : random.m_188501_();
                double d3 = direction$axis == Direction.Axis.Z ? 0.5D + 0.5625D * (double) direction.m_122431_() : random.m_188501_();
                world.m_7106_(DustParticleOptions.f_123656_,(double) blockPos.m_123341_() + d1, (double) blockPos.m_123342_() + d2, (double) blockPos.m_123343_() + d3, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    public CompoundTag Write(CompoundTag nbt)
    {
        // Positions are flattened into x, y, z triples, so two positions become six ints; Read
        // rebuilds them three at a time.
        ArrayList<Integer> volumeList = new ArrayList<>();
        for (int i = 0; i < this.preVolume.size(); i++) {
            Vec3i vec = this.preVolume.get(i);
            volumeList.add(vec.m_123341_());
            volumeList.add(vec.m_123342_());
            volumeList.add(vec.m_123343_());
        }

        ListTag filledList = new ListTag();
        for (Map.Entry<Vec3i, CuringState> entry : this.filledVolume.entrySet())
        {
            CuringState curingState = entry.getValue();
            CompoundTag stateNBT = curingState.Write();
            filledList.add(stateNBT);
        }

        ArrayList<Integer> emptyList = new ArrayList<>();
        for (int i = 0; i < this.emptyVolume.size(); i++) {
            Vec3i vec = this.emptyVolume.get(i);
            emptyList.add(vec.m_123341_());
            emptyList.add(vec.m_123342_());
            emptyList.add(vec.m_123343_());
        }

        nbt.m_128408_("volume_list", volumeList);
        nbt.m_128365_("filled_list", filledList);
        nbt.m_128408_("empty_list", emptyList);

        ListTag allBlocks = new ListTag();
        for (Map.Entry<Vec3i, Block> entry : this.volume.entrySet())
        {
            // Entries with a null block are not written, so Read restores only positions that had
            // a block.
            if (entry.getValue() != null)
            {
                CompoundTag listItem = new CompoundTag();
                listItem.m_128385_("pos", Helper.ToArray(entry.getKey()));
                listItem.m_128359_("block_name", Helper.GetRegistryName(entry.getValue()));
                allBlocks.add(listItem);
            }
        }
        nbt.m_128365_("block_list", allBlocks);

        return nbt;
    }

    public static HoleData Read(BlockState state, CompoundTag nbt, Vec3i pos)
    {
        HoleData data = new HoleData(pos);

        // Fills a fresh Vector, so after Read preVolume and emptyVolume are separate objects.
        int[] volumeArray = nbt.m_128465_("volume_list");
        data.preVolume = new Vector<>();
        if(volumeArray != null){
            // Integer division drops any partial triple, so seven ints give two positions.
            int posCount = volumeArray.length / 3;
            for (int i = 0; i < posCount; i++) {
                int o = i * 3;
                Vec3i newVec = new Vec3i(volumeArray[o], volumeArray[o + 1], volumeArray[o + 2]);
                data.preVolume.add(newVec);
            }
        }

        ListTag filledArray = nbt.m_128437_("filled_list", Tag.f_178203_);
        data.filledVolume = new HashMap<>();
        if(filledArray != null){
            for (int i = 0; i < filledArray.size(); i++){
                CompoundTag tag = filledArray.m_128728_(i);
                CuringState curingState = new CuringState(tag);
                data.filledVolume.put(curingState.pos, curingState);
            }
        }

        int[] emptyArray = nbt.m_128465_("empty_list");
        data.emptyVolume = new Vector<>();
        if(emptyArray != null){
            int posCount = emptyArray.length / 3;
            for (int i = 0; i < posCount; i++) {
                int o = i * 3;
                Vec3i newVec = new Vec3i(emptyArray[o], emptyArray[o + 1], emptyArray[o + 2]);
                data.emptyVolume.add(newVec);
            }
        }

        data.volume = new HashMap<>();
        ListTag allBlocks = nbt.m_128437_("block_list", Tag.f_178203_);
        for (int i = 0; i < allBlocks.size(); i++) {
            CompoundTag listItem = allBlocks.m_128728_(i);
            Vec3i v = Helper.Convert(listItem.m_128465_("pos"));
            String blockName = listItem.m_128461_("block_name");
            ResourceLocation res = new ResourceLocation(blockName);
            // Looks names up in the Forge block registry, reversing Helper.GetRegistryName from
            // Write.
            Block block = ForgeRegistries.BLOCKS.getValue(res);
            data.volume.put(v, block);
        }

        return data;
    }
}
