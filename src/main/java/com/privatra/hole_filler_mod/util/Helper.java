/*
 * Static helpers for integer block vectors: arithmetic, conversions between BlockPos, Vec3i, Vec3
 * and int arrays, and searches of a Level for neighbouring positions that hold the same block.
 * They also cover player lookup by UUID, registry name lookups, and spawning dropped items.
 * Several build on each other: Add feeds GetNeighbourPositions and GetSameBlockNeighbours, which
 * GetSameBlockVein repeats pass after pass. DirectionVectors is shared state whose order
 * GetDirection depends on.
 */
package com.privatra.hole_filler_mod.util;

import com.privatra.hole_filler_mod.config.ConfigHoleFiller;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.Vector;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Helper
{
    /**
     * The pattern "0.00" always prints two decimals and at least one integer digit, so 3.14159
     * gives 3.14 and 0.5 gives 0.50.
     */
    private static final DecimalFormat df = new DecimalFormat("0.00");

    public static String TwoDP(double num)
    {
        return df.format(num);
    }

    public static ResourceLocation ResLoc(String id)
    {
        // Every id lands in the mod's own namespace, so ResLoc("foo") names hole_filler_mod:foo.
        return new ResourceLocation("hole_filler_mod", id);
    }

    /**
     * Six unit offsets in the order -x, +x, -z, +z, -y, +y, matching the Directions constants. The
     * list is public and mutable, so reordering it changes what each constant maps to.
     */
    public static ArrayList<Vec3i> DirectionVectors = new ArrayList<>(Arrays.asList(
            new Vec3i(-1, 0, 0),
            new Vec3i(1, 0, 0),
            new Vec3i(0, 0, -1),
            new Vec3i(0, 0, 1),
            new Vec3i(0, -1, 0),
            new Vec3i(0, 1, 0)
    ));

    /**
     * The first four entries of DirectionVectors, leaving out the two vertical ones.
     */
    public static ArrayList<Vec3i> HDirectionVectors = new ArrayList<>(Arrays.asList(
            new Vec3i(-1, 0, 0),
            new Vec3i(1, 0, 0),
            new Vec3i(0, 0, -1),
            new Vec3i(0, 0, 1)
    ));

    /**
     * The int casts truncate toward zero rather than flooring, so 2.9 becomes 2 and -0.5 becomes
     * 0, where Math.floor would give -1.
     */
    public static Vec3i Vec3iFromDouble(double x, double y, double z){
        return new Vec3i((int)x, (int)y, (int)z);
    }

    public static BlockPos BlockPosFromDouble(double x, double y, double z){
        return new BlockPos(Vec3iFromDouble(x, y, z));
    }

    public enum Directions{
        xMinus,
        xPlus,
        zMinus,
        zPlus,
        down,
        up
    }

    /**
     * The enum's ordinal is used directly as the list index, so Directions must keep exactly six
     * constants, in the order of DirectionVectors.
     */
    public static Vec3i GetDirection(Directions dir){
        int index = dir.ordinal();
        return DirectionVectors.get(index);
    }

    /**
     * Scales in float and truncates each component toward zero, so (3, -3, 1) times 0.5 gives (1,
     * -1, 0). Whole factors such as the -1 used by Opposite give exact results while components
     * stay within float's exact integer range.
     */
    public static Vec3i Multiply(Vec3i vec, float a){
        float x = vec.m_123341_() * a;
        float y = vec.m_123342_() * a;
        float z = vec.m_123343_() * a;
        return Vec3iFromDouble(x, y, z);
    }

    /**
     * Unlike Multiply, this rounds half up with Math.round, so (3, -3, 1) divided by 2 gives (2,
     * -1, 1). Dividing by zero gives infinities, which Math.round turns into Integer.MAX_VALUE or
     * MIN_VALUE, and a 0 component gives NaN, which rounds to 0.
     */
    public static Vec3i DivideAndRound(Vec3i vec, float a){
        float x = vec.m_123341_() / a;
        float y = vec.m_123342_() / a;
        float z = vec.m_123343_() / a;
        return new Vec3i(Math.round(x),Math.round(y),Math.round(z));
    }

    public static Vec3i Opposite(Vec3i vec){
        return Multiply(vec, -1f);
    }

    /**
     * The sum is taken in float and truncated back to int. It is exact only while components stay
     * below about 16.7 million, float's 24-bit integer range.
     */
    public static Vec3i Add(Vec3i vec, Vec3i vec2){
        float x = vec.m_123341_() + vec2.m_123341_();
        float y = vec.m_123342_() + vec2.m_123342_();
        float z = vec.m_123343_() + vec2.m_123343_();
        return Vec3iFromDouble(x, y, z);
    }

    /**
     * Same float route and range as Add.
     */
    public static Vec3i Subtract(Vec3i vec, Vec3i vec2){
        float x = vec.m_123341_() - vec2.m_123341_();
        float y = vec.m_123342_() - vec2.m_123342_();
        float z = vec.m_123343_() - vec2.m_123343_();
        return Vec3iFromDouble(x, y, z);
    }

    /**
     * Euclidean length, so (3, 4, 0) gives 5.0.
     */
    public static double Magnitude(Vec3i vec){
        double total = Math.pow(vec.m_123341_(), 2) + Math.pow(vec.m_123342_(), 2) + Math.pow(vec.m_123343_(), 2);
        return Math.sqrt(total);
    }

    /**
     * Shuffles a shallow clone so that the shared DirectionVectors order, which GetDirection
     * relies on, stays untouched.
     */
    public static ArrayList<Vec3i> RandomDirectionOrder(){
        ArrayList copy = (ArrayList)DirectionVectors.clone();
        Collections.shuffle(copy);
        return copy;
    }

    /**
     * Takes the midpoint of the bounding box, not the mean of the points: x values 0, 1 and 10
     * give round(5.0) = 5. Halves round up, so bounds 0 and 3 give 2, and -3 and 0 give -1. An
     * empty vector leaves the min and max start values in place, which sum to 0 and give (0, 0,
     * 0).
     */
    public static Vec3i GetCentreFromBounds(Vector<Vec3i> vecs)
    {
        int minX = MinVecValue(vecs, 0);
        int minY = MinVecValue(vecs, 1);
        int minZ = MinVecValue(vecs, 2);

        int maxX = MaxVecValue(vecs, 0);
        int maxY = MaxVecValue(vecs, 1);
        int maxZ = MaxVecValue(vecs, 2);

        int centreX = Math.round(0.5f * (float) (minX  +  maxX));
        int centreY = Math.round(0.5f * (float) (minY  +  maxY));
        int centreZ = Math.round(0.5f * (float) (minZ  +  maxZ));

        return new Vec3i(centreX, centreY, centreZ);
    }

    /**
     * The index picks the component through ToArray: 0 is x, 1 is y, 2 is z. 999999999 acts as
     * infinity and is returned unchanged for an empty vector.
     */
    public static int MinVecValue(Vector<Vec3i> vecs, int index)
    {
        int min = 999999999;
        for (int i = 0; i < vecs.size(); i++)
        {
            Vec3i vec = vecs.get(i);
            int[] array = ToArray(vec);
            int value = array[index];
            if(value < min){
                min = value;
            }
        }
        return min;
    }

    /**
     * Mirrors MinVecValue, with -999999999 as the start value.
     */
    public static int MaxVecValue(Vector<Vec3i> vecs, int index)
    {
        int max = -999999999;
        for (int i = 0; i < vecs.size(); i++)
        {
            Vec3i vec = vecs.get(i);
            int[] array = ToArray(vec);
            int value = array[index];
            if(value > max){
                max = value;
            }
        }
        return max;
    }

    public static String ToString(BlockPos pos)
    {
        // Gives text such as [x: 1, y: 64, z: -3].
        return "[x: " + pos.m_123341_() + ", y: " + pos.m_123342_() + ", z: " + pos.m_123343_() + "]";
    }

    /**
     * Reads elements 0, 1 and 2 as x, y and z; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static BlockPos Convert(int[] array)
    {
        return new BlockPos(array[0], array[1], array[2]);
    }

    public static int[] ToArray(Vec3i vec)
    {
        return new int[]{vec.m_123341_(), vec.m_123342_(), vec.m_123343_()};
    }

    /**
     * Rescales n linearly from a..b onto x..y in integer arithmetic, multiplying before dividing.
     * Map(5, 0, 10, 0, 100) gives 50, and Map(1, 0, 3, 0, 10) gives 10 / 3 = 3. Equal a and b
     * throw ArithmeticException.
     */
    public static int Map(int n, int a, int b, int x, int y){
        return x + ((n - a) * (y - x)) / (b - a);
    }

    public static double GetDistance(Vec3 vec1, Vec3 vec2){
        // A null argument yields 0.0 instead of an exception. The Vec3i overload depends on this
        // because Vec3d passes a null through.
        if(vec1 == null) return 0.0;
        if(vec2 == null) return 0.0;
        double xDif = Math.abs(vec1.f_82479_ - vec2.f_82479_);
        double yDif = Math.abs(vec1.f_82480_ - vec2.f_82480_);
        double zDif = Math.abs(vec1.f_82481_ - vec2.f_82481_);
        double total = Math.pow(xDif, 2) + Math.pow(yDif, 2) + Math.pow(zDif, 2);
        return Math.sqrt(total);
    }

    public static double GetDistance(Vec3i vec1, Vec3i vec2){
        return GetDistance(Vec3d(vec1), Vec3d(vec2));
    }

    /**
     * Java chooses this overload whenever the static type is BlockPos; unlike the Vec3i one, it
     * has no null check.
     */
    public static Vec3 Vec3d(BlockPos pos){
        return new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    public static Vec3 Vec3d(Vec3i pos){
        if(pos == null) return null;
        return new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    public static Vec3i Convert(BlockPos pos){
        return new Vec3i(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    /**
     * Returns the six face-adjacent positions in DirectionVectors order, without reading the
     * world.
     */
    public static Vector<Vec3i> GetNeighbourPositions(Vec3i vec)
    {
        ArrayList<Vec3i> dirs = Helper.DirectionVectors;
        Vector<Vec3i> list = new Vector<>();
        for (int i = 0; i < dirs.size(); i++){
            Vec3i dir = dirs.get(i);
            list.add(Helper.Add(vec, dir));
        }
        return list;
    }

    /**
     * Compares Block objects with ==, so a neighbour matches whenever it yields the same Block as
     * vec, whatever else differs.
     */
    public static Vector<Vec3i> GetSameBlockNeighbours(Level world, Vec3i vec)
    {
        Block thisBlock = world.m_8055_(new BlockPos(vec)).m_60734_();
        ArrayList<Vec3i> dirs = Helper.DirectionVectors;
        Vector<Vec3i> list = new Vector<>();
        for (int i = 0; i < dirs.size(); i++){
            Vec3i dir = dirs.get(i);
            Vec3i pos = Helper.Add(vec, dir);
            if(world.m_8055_(new BlockPos(pos)).m_60734_() == thisBlock){
                list.add(pos);
            }
        }
        return list;
    }

    /**
     * Grows a connected region of same-block positions one layer per pass. Each pass scans the
     * first size entries, meaning all entries found before the pass, and appends unseen
     * neighbours, which the next pass then expands. For three blocks in a row starting at one end,
     * pass 1 adds the second, pass 2 the third, and pass 3 adds nothing and stops. contains is a
     * linear scan, so the cost grows with the region.
     */
    public static Vector<Vec3i> GetSameBlockVein(Level world, Vec3i vec)
    {
        Vector<Vec3i> list = new Vector<>();
        Block thisBlock = world.m_8055_(new BlockPos(vec)).m_60734_();
        list.add(vec);
        int size = list.size();
        // Caps the number of passes, so the region reaches at most 100 steps from vec; the number
        // of positions has no cap.
        int maxLoop = 100;
        int loop = 0;
        while(loop++ < maxLoop)
        {
            for (int i = 0; i < size; i++)
            {
                Vector<Vec3i> neighbours = GetSameBlockNeighbours(world, list.get(i));

                for (int j = 0; j < neighbours.size(); j++)
                {
                    if(list.contains(neighbours.get(j)))
                        continue;

                    list.add(neighbours.get(j));
                }
            }

            if(size == list.size())
                break;

            size = list.size();
        }
        return list;
    }

    /**
     * Adds half a block before rounding, so 2.3 becomes round(2.8) = 3 and 2.0 becomes round(2.5)
     * = 3.
     */
    public static Vec3i WorldPosToBlockPos(double x, double y, double z)
    {
        int x1 = (int) Math.round(x + 0.5);
        int y1 = (int) Math.round(y + 0.5);
        int z1 = (int) Math.round(z + 0.5);
        return new Vec3i(x1, y1, z1);
    }

    /**
     * Uses a different rule from the double overload: x and z round directly, and y is lowered by
     * half a block first. (2.4, 64.7, -1.6) gives (2, 64, -2).
     */
    public static Vec3i WorldPosToBlockPos(Vec3 vec)
    {
        int x1 = (int) Math.round(vec.f_82479_);
        int y1 = (int) Math.round(vec.f_82480_ - 0.5);
        int z1 = (int) Math.round(vec.f_82481_);
        return new Vec3i(x1, y1, z1);
    }

    public static float Clamp(float value, float min, float max)
    {
        // If min exceeds max, the result is always min, because Math.max is applied last.
        return Math.max(min, Math.min(max, value));
    }

    public static UUID GetPlayerID(Player player){
        // A null player gives a null UUID, while GetPlayerIDString gives "" instead;
        // GetPlayerFromIDString treats "" as no player.
        if(player == null) return null;
        return player.m_36316_().getId();
    }

    public static String GetPlayerIDString(Player player){
        if(player == null) return "";
        return player.m_36316_().getId().toString();
    }

    public static Player GetPlayerFromID(Level world, UUID id){
        if(world == null) return null;
        // Returns null when f_46443_ is set, before the m_7654_ chain is reached.
        if(world.f_46443_) return null;
        if(id == null) return  null;
        return world.m_7654_().m_6846_().m_11259_(id);
    }

    public static Player GetPlayerFromIDString(Level world, String id){
        if(world.f_46443_) return null;
        if(id.isEmpty()) return  null;
        // A null world or id throws NullPointerException here, and text that is not a UUID makes
        // UUID.fromString throw IllegalArgumentException.
        return world.m_7654_().m_6846_().m_11259_(UUID.fromString(id));
    }

    public static Block BlockFromName(String name)
    {
        // Accepts a namespaced id or a bare path, which ResourceLocation places in the minecraft
        // namespace; malformed text throws from the constructor.
        ResourceLocation res = new ResourceLocation(name);
        return ForgeRegistries.BLOCKS.getValue(res);
    }

    public static ItemStack Single(Block block)
    {
        // A null block gives ItemStack.f_41583_ instead of throwing.
        if(block == null)
            return ItemStack.f_41583_;
        return new ItemStack(block.m_5456_(), 1);
    }

    public static void Drop(Level world, boolean creative, Block block, double x, double y, double z)
    {
        if(block == null) return;
        ItemStack stack = Helper.Single(block);
        if(creative) return;
        if (world.f_46443_) return;

        if(block == Blocks.f_50493_)
            if(ConfigHoleFiller.is_dirt_free.get())
                return;

        world.m_7967_(new ItemEntity(world, x, y, z, stack));
    }

    public static void Drop(Level world, boolean creative, Block block, int count, double x, double y, double z)
    {
        if(block == null) return;
        ItemStack stack = new ItemStack(block.m_5456_(), count);
        if(creative) return;
        if (world.f_46443_) return;

        if(block == Blocks.f_50493_)
            if(ConfigHoleFiller.is_dirt_free.get())
                return;

        world.m_7967_(new ItemEntity(world, x, y, z, stack));
    }

    /**
     * Gives the namespaced id as text, the form BlockFromName and HoleData.Read turn back into a
     * Block.
     */
    public static String GetRegistryName(Block block)
    {
        return ForgeRegistries.BLOCKS.getKey(block).toString();
    }

    public static String GetRegistryName(Item item)
    {
        return ForgeRegistries.ITEMS.getKey(item).toString();
    }
}
