package com.privatra.hole_filler_mod.tiles;

import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.init.ModBlocks;
import com.privatra.hole_filler_mod.init.ModTiles;
import com.privatra.hole_filler_mod.util.Helper;
import com.privatra.hole_filler_mod.util.HoleData;
import com.privatra.hole_filler_mod.util.HoleUtil;
import com.privatra.hole_filler_mod.util.InventoryHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Places light blocks where the block light is below the chosen level. The light block has no
 * item, so the only cost is one torch for every torch_places_n_light_sources lights.
 */
public class TileHoleFillerLight extends TileHoleFillerBase {
    int minLightLevel = 8;
    int lightsPaid = 0; // lights the torches already taken still pay for

    public TileHoleFillerLight(BlockPos pos, BlockState state){
        super(ModTiles.HOLE_FILLER_LIGHT.get(), pos, state);
    }

    /**
     * Values under 8 count as 8, the same clamp as the light item.
     */
    public void SetMinLightLevel(int level){
        minLightLevel = level < 8 ? 8 : level;
    }

    @Override
    HoleUtil.FillerType GetFillerType(){
       return HoleUtil.FillerType.light;
    }

    /**
     * The light positions are chosen once, here, so a reload keeps the levels already chosen.
     */
    @Override
    public HoleData GenerateData(boolean gravity){
        return new HoleData(this.f_58857_, this.f_58858_, minLightLevel, this.thrower);
    }

    /**
     * The light block has no item, so the base check always passes: a thrower out of creative
     * with no torch is refused here as the base refuses, the throwable given back and the filler
     * removed.
     */
    @Override
    public void Start(){
        if(thrower == null || creativeMode || InventoryHelper.HasStack(thrower.m_150109_(), Helper.Single(Blocks.f_50081_), true)){
            super.Start();
            return;
        }
        f_58857_.m_7967_(new ItemEntity(f_58857_, thrower.m_20185_(), thrower.m_20186_(), thrower.m_20189_(), new ItemStack(GetThrowableItem(), 1)));
        f_58857_.m_46597_(f_58858_, Blocks.f_50016_.m_49966_());
        EndPlacement("Missing Resources");
    }

    @Override
    public Block GetBlockToPlace(Vec3i pos){
        return ModBlocks.light_block.get();
    }

    /**
     * A torch is taken only when the previous one has paid for all its lights, so a light that
     * can't be placed costs nothing. InventoryHelper.Take takes nothing in creative. Without a
     * torch the position stays at the head of emptyVolume.
     */
    @Override
    public boolean TakeAndPlace(Container inv, Block block){
        if(lightsPaid <= 0){
            if(!InventoryHelper.Take(inv, Helper.Single(Blocks.f_50081_), creativeMode, true)){
                return false;
            }
            lightsPaid = ConfigHoleFiller.torch_places_n_light_sources.get();
        }
        if(!super.TakeAndPlace(inv, block)){
            return false;
        }
        lightsPaid--;
        return true;
    }
}
