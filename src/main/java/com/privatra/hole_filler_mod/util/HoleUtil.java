package com.privatra.hole_filler_mod.util;

import com.privatra.hole_filler_mod.HoleFillerMod;
import com.privatra.hole_filler_mod.blocks.BlockCuring;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerBase;
import com.privatra.hole_filler_mod.blocks.BlockLight;
import com.privatra.hole_filler_mod.blocks.BlockVeinBreakable;
import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.util.smart.BlurredBlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Static helpers that find the open space to fill and choose which blocks to fill it with.
 * Positions travel as Vec3i keys, so equal coordinates always map to the same entry.
 */
public class HoleUtil {

    public static enum FillerType { 
        simple,balanced,smart,
        water,lava,light,dark,
        slice
    }

    public static enum FillBlock { 
        cobblestone,dirt,stone
    }

    /**
     * Only cobblestone and stone get their own branch. Every other config value, which is dirt
     * today, falls through to the last return.
     */
    public static Block GetSmartFillBlock() {
        FillBlock type = ConfigHoleFiller.smart_preserve_fill_block.get();

        if (type == FillBlock.cobblestone) {
            return Blocks.f_50652_;
        }
        if (type == FillBlock.stone) {
            return Blocks.f_50069_;
        }

        return Blocks.f_50493_;
    }

    /**
     * A position is replaceable when the first test passes, or when the m_60722_ test passes and
     * the block is not vein-breakable. BlockLight blocks count as replaceable whatever else holds,
     * so placed lights can be filled over.
     */
    public static boolean IsReplaceableBlock(Level world, BlockPos posi) {
        BlockState state = world.m_8055_(posi);
        Block block = state.m_60734_();

        boolean replaceBlock       = world.m_46859_(posi) || (state.m_60722_((Fluid) null) && !(block instanceof BlockVeinBreakable));
        boolean isTempBlock        = block instanceof BlockLight;

        return replaceBlock || isTempBlock;
    }

    /**
     * All five conditions must hold for an ordinary block, so leaves and log-like states never
     * bound a hole. The mod's own filler and curing blocks always do, so a fill that is still in
     * progress walls off the next search.
     */
    public static boolean IsValidBoundaryBlock(Level world, BlockPos posi) {
        BlockState state = world.m_8055_(posi);
        Block block = state.m_60734_();

        boolean res =
            !world.m_46859_(posi) 
            && Block.m_49916_(state.m_60808_(world, posi)) 
            && state.m_60815_() 
            && !(block instanceof LeavesBlock) 
            && !DoesMimicLog(state)
            ;

        boolean isHFM = block instanceof BlockHoleFillerBase || block instanceof BlockCuring;
        
        return res || isHFM;
    }

    /**
     * All four checks must pass. The hardness is compared exactly to 2, so 2.5 or 1.5 fail.
     */
    public static boolean DoesMimicLog(BlockState state) {
        // is normal log or simmilar and is placed
        boolean isPillar = state.m_60734_() instanceof RotatedPillarBlock;
        boolean isBass = state.m_280603_() == NoteBlockInstrument.BASS;
        boolean isIgnited = state.m_278200_();
        boolean hasTwoHardness = state.m_60734_().m_155943_() == 2;

        return isPillar && isBass && isIgnited && hasTwoHardness;
    }

    /**
     * Any EntityBlock is rejected, so a block that carries a block entity is never picked as a
     * fill block to copy.
     */
    public static boolean IsValidSelectableBlock(Level world, BlockPos pos) {

        BlockState state = world.m_8055_(pos);
        Block block = state.m_60734_();

        return  Block.m_49916_(state.m_60808_(world, pos)) && // full block
                state.m_60815_() // it is solid
                && !(block instanceof EntityBlock); // it is not a ent
    }

    /**
     * Each of the 26 neighbours adds its weight to its own block. Same-layer face neighbour: 13.1
     * + 6.1 = 19.2. Same-layer edge: 13.1. Face neighbour below: 6.1 + 1.2 = 7.3. Face neighbour
     * above: 6.1. Corner below: 2.2. Edge below: 1.2. Corner above: 1.0. Edge above: 0.
     */
    public static Block GetSimilarBlockFast(Level world, Vec3i centre) {
        // calculate which block will be in the majority from the surrounding blocks
        HashMap<Block, Float> blockScores = new HashMap<Block, Float>();

        // for each surroundig block including corners (27 blocks) - slow
        Vec3i zero = new Vec3i(0,0,0);

        // offset positions (-1 to 1) eg:   from [center-1, center-1, center-1] to [center+1, center+1, center+1] (inclusive + centre)
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                for (int k = -1; k <= 1; k++) {

                    Vec3i offset = new Vec3i(i, j, k);

                    // skip centre
                    if (offset.equals(zero)) {
                        continue;
                    }

                    // adjacent blocks preferred over corner blocks
                    int distance = Math.abs(i) + Math.abs(j) + Math.abs(k);
                    boolean isCorner = distance == 3;
                    boolean isAdjacent = distance == 1;
                    // bias towards blocks that are directly below first
                    boolean isBelow=j==-1;
                    boolean isFlat=j==0;
                    float multiplier = 0.0f;
                    
                    multiplier += isFlat ? 13.1f : 0.0f;
                    multiplier += isAdjacent ? 6.1f : 0.0f;
                    multiplier += isCorner ? 1.0f : 0.0f;
                    multiplier += isBelow ? 1.2f : 0.0f;
                    float weight = multiplier;

                    Vec3i pos = Helper.Add(centre, offset);
                    BlockPos bPos = new BlockPos(pos);
                    BlockState state = world.m_8055_(bPos);

                    // if the block is a full block
                    if (IsValidSelectableBlock(world, bPos)) {
                        Block block = state.m_60734_();
                        // The update has to run before putIfAbsent. In the other order a block's
                        // first sighting would be counted twice.
                        blockScores.computeIfPresent(block, (key, score) -> score + weight);
                        blockScores.putIfAbsent(block, multiplier);
                    }
                }
            }
        }

        // get block with highest score
        Block targetBlock = Blocks.f_50493_; // default fallback
        // A strict > keeps the first of several equal scores, and HashMap order is unspecified, so
        // ties have no fixed winner. With no selectable neighbour the map stays empty and the
        // fallback is returned.
        Map.Entry<Block, Float> maxEntry = null;
    
        // Iterate through the entryset to find the entry with the largest value.
        for (Map.Entry<Block,Float> entry : blockScores.entrySet()) 
        {
            if (maxEntry == null || entry.getValue().compareTo(maxEntry.getValue()) > 0)
            {
                maxEntry = entry;
            }
        }

        return maxEntry != null ? maxEntry.getKey() : targetBlock;
    }

    /**
     * Every position in vecs gets one entry. Duplicates collapse, and the later put wins.
     */
    public static HashMap<Vec3i, Block> EstimateHoleBlockTypes(Level world, Vector<Vec3i> vecs, int kernelSize) {

        var blockMap = new HashMap<Vec3i, BlurredBlock>();

        // cold start
        for (int i = 0; i < vecs.size(); i++) {
            Vec3i vec = vecs.get(i);

            //1. make each one of them a BlurredBlock
            BlurredBlock newBlock = new BlurredBlock(vec);
            blockMap.put(vec, newBlock);
        }

        // Each pass runs the gather step over every entry before any UpdateScores call.
        // UpdateScores therefore runs passNum + 1 = 7 times per entry, counting the final loop.
        int passNum = 6;

        // hot start
        // 2. Blur the blocks for a fixed number of passes
        for (int n = 0; n < passNum; n++) {

            // each pass
            for (Map.Entry<Vec3i, BlurredBlock> entry : blockMap.entrySet()) {
                // 3. Get the current surroundings of the block, updating score board
                entry.getValue().GetNewSurroundingsPopularity(world, kernelSize, blockMap, n);
            }
 
            // update pass of all block scores
            for (Map.Entry<Vec3i, BlurredBlock> entry : blockMap.entrySet()) {
                entry.getValue().UpdateScores();
            }
        }
        
        // 4. After the blur, return the map of "winner" blocks
        HashMap<Vec3i, Block> blocksToPlace = new HashMap<Vec3i, Block>();

        // update to make sure results, end on an update for complete scores
        for (Map.Entry<Vec3i, BlurredBlock> entry : blockMap.entrySet()) {
            entry.getValue().UpdateScores();
            blocksToPlace.put(entry.getKey(), entry.getValue().Best());
        }

        return blocksToPlace;
    }

    /**
     * This is true only for that one block. The position directly above must be neither in volume
     * nor a valid boundary block.
     */
    public static boolean CanOverrideBlockTypePriority(Level world, Vec3i vec, Block block, HashMap<Vec3i, Block> volume) {

        // a grass block may take priority if nothing solid or planned sits above it
        if (block == Blocks.f_50440_) {
            BlockPos pos = new BlockPos(vec);
            Vec3i dir = new Vec3i(0,1,0);
            BlockPos check = pos.m_121955_(dir);

            return !volume.containsKey(check)
                            && !IsValidBoundaryBlock(world, check);
        }
        return false;
    }

    /**
     * This is false only when six or more neighbours are a boundary block or part of volume.
     */
    public static boolean IsSurfaceBlock(Level world, Vec3i vec, HashMap<Vec3i, Block> volume) {
        // count the neighbours that are solid or part of the volume,
        // if all six are then this block is not a surface block
        Vector<Vec3i> neighs = Helper.GetNeighbourPositions(vec);
        int count=0;
        for (int i = 0; i < neighs.size(); i++) {
            BlockPos pos = new BlockPos(neighs.get(i));
            if (IsValidBoundaryBlock(world, pos) || volume.containsKey(pos)) {
                count++;
            }
        }

        return count<=5;
    }

    /**
     * 3D flood fill algorith for identifying a hole from a source position
     * (breath first search (BFS))
     */
    public static Vector<Vec3i> GetHole(Level world, Vec3i source, Player player) {

        HashMap<Vec3i,Boolean> foundCheckMap = new HashMap<Vec3i,Boolean>();
        Vector<Vec3i> found = new Vector<Vec3i>();  // positions that have been visited
        found.add(source);
        // The frontier is a separate copy, so adding to found does not grow the list being walked.
        Vector<Vec3i> volumeToCheck = (Vector<Vec3i>) found.clone();    // positions that need to be visited

        // directions to search in
        ArrayList<Vec3i> dirs = Helper.DirectionVectors;

        int foundCount = found.size();  // cardinality

        // search in all directions within the selection
        int maxLoop = 3000;
        int loop = 0;
        // DEBUG_MODE ignores the config and allows 30000.
        int maxVolume = HoleFillerMod.DEBUG_MODE ? 30000 : ConfigHoleFiller.max_hole_volume.get(); // limits the hole volume

        while(loop++ < maxLoop)
        {
            // each level of BFS (avoiding recursion)
            Vector<Vec3i> checkNext = new Vector<Vec3i>();

            // for each that we need to check from that previously has changed
            for (int i = 0; i < volumeToCheck.size(); i++) {
                Vec3i centre = volumeToCheck.get(i);

                // for each direction in the queue
                for (int j = 0; j < dirs.size(); j++) {
                    Vec3i dir = dirs.get(j);

                    // for each postion in that direction
                    for (int k = 1; k < 2; k++) {

                        Vec3i test = Helper.Add(centre, Helper.Multiply(dir, k));
                    
                        // IsValidHole reads foundCheckMap, which grows during the level. Positions
                        // accepted earlier in the same level already count as walls for later
                        // ones.
                        if (IsValidHole(world, foundCheckMap, test, false, player)) {

                            // if not already set in hashmap
                            if (!foundCheckMap.getOrDefault(test, false)) {

                                foundCheckMap.put(test, true);
                                found.add(test);
                                checkNext.add(test);

                                // check if too big for the volume
                                if (found.size() >= maxVolume) {
                                    return found;
                                }
                                
                            }
                        }
                    }
                }
            }

            // if searched the whole hole (the previous list updated is the same size)
            if (foundCount == found.size()) {
                break;
            }

            // re-assign volume
            volumeToCheck = checkNext;
        }

        return found;
    }

    /**
     * Checks to see if an air pocket is large enough to be a hole that should be filled
     */
    public static boolean IsValidHole(Level world, HashMap<Vec3i, Boolean> foundMap, Vec3i pos, boolean isLiquid, Player player) {

        // reject if the hole keeps going too far in one direction

        int configMaxDiameter = isLiquid ? ConfigHoleFiller.max_water_diameter.get() : ConfigHoleFiller.max_hole_diameter.get();
        int maxDimension = configMaxDiameter / 2;
        int maxCount = 4;
        int count = 0;

        // directions to check if accepted surroundings
        ArrayList<Vec3i> dirs = Helper.DirectionVectors;

        // for each direction
        for (int i = 0; i < dirs.size(); i++) {
            Vec3i dir = dirs.get(i);

            // for each position in that direction from that block
            for (int j = 1; j < maxDimension; j++) {

                Vec3i spot = Helper.Add(pos, Helper.Multiply(dir, j));
                if (IsValidBoundaryBlock(world, new BlockPos(spot)) || foundMap.getOrDefault(spot, false)) {
                    count++;
                    break;
                }
            }
        }

        // if it has hit the limit
        if (count >= maxCount) {

            // A position that passes the enclosure test is still rejected when it is not
            // replaceable or its chunk may not be changed for this player.
            if (IsReplaceableBlock(world, new BlockPos(pos)) && ChunkHelper.CanChunkBeManipulated(pos, player)) {
                return true;
            }
        }

        return false;
    }


    /**
     * 3D flood fill algorith for identifying a hole from a source position
     * (breath first search (BFS)) with a custom accept function
     */
    public static Vector<Vec3i> GetHole(Level world, Vec3i source, Player player, Function<Vec3i, Boolean> accept)
    {
        HashMap<Vec3i,Boolean> foundCheckMap = new HashMap<Vec3i,Boolean>();
        Vector<Vec3i> found = new Vector<Vec3i>();  // positions that have been visited
        found.add(source);
        Vector<Vec3i> volumeToCheck = (Vector<Vec3i>) found.clone();    // positions that need to be visited

        // directions to search in
        ArrayList<Vec3i> dirs = Helper.DirectionVectors;

        int foundCount = found.size();  // cardinality

        // search in all directions within the selection
        int maxLoop = 3000;
        int loop = 0;
        int maxVolume = HoleFillerMod.DEBUG_MODE ? 30000 : ConfigHoleFiller.max_hole_volume.get(); // limits the hole volume

        while(loop++ < maxLoop)
        {
            // each level of BFS (avoiding recursion)
            Vector<Vec3i> checkNext = new Vector<Vec3i>();

            // for each that we need to check from that previously has changed
            for (int i = 0; i < volumeToCheck.size(); i++) {
                Vec3i centre = volumeToCheck.get(i);

                // for each direction in the queue
                for (int j = 0; j < dirs.size(); j++) {
                    Vec3i dir = dirs.get(j);

                    // for each postion in that direction
                    for (int k = 1; k < 2; k++) {

                        Vec3i test = Helper.Add(centre, Helper.Multiply(dir, k));
                    
                        if (IsValidHole(world, foundCheckMap, test, false, player)) {

                            // if not already set in hashmap
                            if (!foundCheckMap.getOrDefault(test, false) && accept.apply(test)) {

                                foundCheckMap.put(test, true);
                                found.add(test);
                                checkNext.add(test);

                                if (found.size() >= maxVolume) {
                                    return found;
                                }
                            }
                        }
                    }
                }
            }

            // if searched the whole hole (the previous list updated is the same size)
            if (foundCount == found.size()) {
                break;
            }

            // re-assign volume
            volumeToCheck = checkNext;
        }

        return found;
    }

    /**
     * 3D flood fill algorith for identifying a hole from a source position
     * (breath first search (BFS))
     */
    public static Vector<Vec3i> GetWaterHole(Level world, Vec3i source, Player player) {

        HashMap<Vec3i,Boolean> foundCheckMap = new HashMap<Vec3i,Boolean>();
        Vector<Vec3i> found = new Vector<Vec3i>();  // positions that have been visited
        found.add(source);
        Vector<Vec3i> volumeToCheck = (Vector<Vec3i>) found.clone();    // positions that need to be visited

        // directions to search in
        ArrayList<Vec3i> dirs = (ArrayList<Vec3i>) Helper.DirectionVectors.clone();
        dirs.remove(dirs.size() - 1); // leave out the last direction

        int foundCount = found.size();  // cardinality

        // search in all directions within the selection
        int maxLoop = 3000;
        int loop = 0;
        int maxVolume = HoleFillerMod.DEBUG_MODE ? 30000 : ConfigHoleFiller.max_water_volume.get(); // limits the hole volume

        while(loop++ < maxLoop)
        {
            // each level of BFS (avoiding recursion)
            Vector<Vec3i> checkNext = new Vector<Vec3i>();

            // for each that we need to check from that previously has changed
            for (int i = 0; i < volumeToCheck.size(); i++) {
                Vec3i centre = volumeToCheck.get(i);

                // for each direction in the queue
                for (int j = 0; j < dirs.size(); j++) {
                    Vec3i dir = dirs.get(j);

                    // for each postion in that direction
                    for (int k = 1; k < 2; k++) {

                        Vec3i test = Helper.Add(centre, Helper.Multiply(dir, k));
                        Block block = world.m_8055_(new BlockPos(test)).m_60734_();
                        boolean isWater = block == Blocks.f_49990_;
                        boolean isLava = block == Blocks.f_49991_;

                        // dont pick up lava or water
                        if (!isLava && !isWater && IsValidHole(world, foundCheckMap, test, true, player)) {

                            // if not already set in hashmap
                            if (!foundCheckMap.getOrDefault(test, false)) {

                                foundCheckMap.put(test, true);
                                found.add(test);
                                checkNext.add(test);

                                // check if too big for the volume
                                if (found.size() >= maxVolume) {
                                    return found;
                                }
                                
                            }
                        }
                    }
                }
            }

            // if searched the whole hole (the previous list updated is the same size)
            if (foundCount == found.size()) {
                break;
            }

            // re-assign volume
            volumeToCheck = checkNext;
        }

        return found;
    }

    /**
     * Positions are chosen greedily in hole order. A spot is chosen when the first world test
     * passes, its block light is below minLightLevel, and no light already chosen reaches it. The
     * estimate only counts lights chosen here, not ones placed later in the world.
     */
    public static Vector<Vec3i> GetLightPositions(Level world, Vec3i source, int minLightLevel, Player player) {

        // get holes
        Vector<Vec3i> placedLightPos = new Vector<Vec3i>();
        Vector<Vec3i> hole = GetHole(world, source, player);

        // for each pos, check if there is a valid space to place a light
        for (int i = 0; i < hole.size(); i++) {
            Vec3i vec = hole.get(i);
            BlockPos pos = new BlockPos(vec);

            // check if the space is free
            if (world.m_46859_(pos)) {
                
                // is there enough light? 
                int worldLight = world.m_45517_(LightLayer.BLOCK, pos);
                boolean worldIsBrightEnough = worldLight >= minLightLevel;

                // check if one that has been placed near is bright enough
                if (!worldIsBrightEnough && GetPotentialLightValue(placedLightPos, vec) < minLightLevel) {
                    placedLightPos.add(vec);
                }
            }
        }

        return placedLightPos;
    }

    /**
     * Returns 0 for an empty list. Beyond 15 blocks the level goes negative, so that light never
     * raises the result. Example: light (0,0,0), pos (3,-2,1), distance 6, value 9.
     */
    public static int GetPotentialLightValue(Vector<Vec3i> vecs, Vec3i pos) {
        int highest = 0;

        for (int i = 0; i < vecs.size(); i++) {
            Vec3i vec = vecs.get(i);

            // subtract light level by manhattan distance from each light to pos
            Vec3i offset = Helper.Subtract(vec, pos);
            int offsetMag = Math.abs(offset.m_123341_()) + Math.abs(offset.m_123342_()) + Math.abs(offset.m_123343_());
            int lightLevel = 15 - offsetMag;

            if (lightLevel > highest) {
                highest = lightLevel;
            }
        }

        return highest;
    }
    
    /**
     * Algorithm should be accompanied by a function matching the signature (Block) -> Bool 
     * where it return boolean that satisfies the condition for the blocks you want to select
     */
    public static Vector<BlockPos> FloodFill(Level level, BlockPos start, Function<Block, Boolean> accept) {
        // for each surrounding block that is the same to me
        // add to list and check that they all meet the same criteria and repeat

        Vector<BlockPos> list = new Vector<BlockPos>();
        list.add(start);
        int index = 0;

        // each pass through known blocks
        while (index < list.size()) {
            BlockPos currentPos = list.elementAt(index);

            // all in six directions
            for (int i = 0; i < Helper.DirectionVectors.size(); i++) {
                Vec3i dir = Helper.DirectionVectors.get(i);
                BlockPos testPos = currentPos.m_121955_(dir);

                Block testBlock = level.m_8055_(testPos).m_60734_();

                // property to match
                boolean passed = accept.apply(testBlock);

                // if is new
                if (passed && !list.contains(testPos)) {
                    list.add(testPos);
                }
            }

            index++;
        }

        return list;
    }

    /**
     * True when vec lies in the plane through startVec perpendicular to normal. Example: normal
     * (0,1,0), start (5,64,5), vec (9,64,-2), dif (4,0,-7), dot 0.
     */
    public static boolean BlockIsOnAxis(Vec3i startVec, Vec3i vec, Vec3i normal) {

        // if the dot product is zero then the vectors are perpendicular eg: on the same axis
        Vec3i dif = vec.m_121996_(startVec);
        return HoleUtil.Dot(dif, normal) == 0;
    }


    public static int Dot(Vec3i start, Vec3i other) {
        return (start.m_123341_() * other.m_123341_()) + (start.m_123342_() * other.m_123342_()) + (start.m_123343_() * other.m_123343_());
    }

    public static BlockPos BlockPosFromImpact(BlockHitResult result) {
		// linked position
		BlockPos bPos = result.m_82425_();
		Vec3i normal = result.m_82434_().m_122436_();

		// Steps one block out along the hit face's normal.
		return bPos.m_121955_(normal);  // [block face relative to look] + [axis facing direction], this is where i want to place the block when I click on the face
    }
}
