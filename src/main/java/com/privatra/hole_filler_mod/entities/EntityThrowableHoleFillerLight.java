/*
 * Projectile for the light hole filler: when it hits a block it either puts down the light filler
 * block and configures that block's tile from the thrown stack's tag, or drops one light throwable
 * item back into the world if the spot can't be filled. On both paths it then removes itself with
 * reason KILLED and passes the hit on to the state of the struck block.
 */
package com.privatra.hole_filler_mod.entities;

import com.privatra.hole_filler_mod.StartUpCommon;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerBase;
import com.privatra.hole_filler_mod.init.ModBlocks;
import com.privatra.hole_filler_mod.init.ModItems;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerLight;
import com.privatra.hole_filler_mod.util.Helper;
import com.privatra.hole_filler_mod.util.HoleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityThrowableHoleFillerLight extends EntityThrowableHoleFillerBase {
	/**
	 * Uses the light entity type held in StartUpCommon, so callers only pass the thrower and the
	 * level.
	 */
	public EntityThrowableHoleFillerLight(LivingEntity livingEntityIn, Level worldIn) {
		super(StartUpCommon.holeThrowerLightEntityType, livingEntityIn, worldIn);
    }

    /**
     * Takes the entity type from the caller instead of reading it from StartUpCommon.
     */
    public EntityThrowableHoleFillerLight(EntityType<? extends ThrowableItemProjectile> type, Level worldIn) {
        super(type, worldIn);
    }

	/**
	 * ModTiles binds TileHoleFillerLight to this block, and the impact handler's cast of the tile
	 * at the placed position relies on that pairing.
	 */
	BlockHoleFillerBase SpawnBlock()
	{
		return ModBlocks.hole_filler_block_light.get();
	}

	/**
	 * The impact handler also uses this item to build the single-item stack it drops when the spot
	 * can't be filled.
	 */
	@Override
	protected Item m_7881_()
	{
		return ModItems.throwable_hole_filler_light.get();
	}

	/**
	 * The target position comes from HoleUtil.BlockPosFromImpact rather than straight from res,
	 * and only a position that HoleUtil.IsReplaceableBlock accepts gets the filler block.
	 */
	@Override
	protected void m_8060_(BlockHitResult res) {
		Level level = this.m_9236_();
		BlockPos pos = HoleUtil.BlockPosFromImpact(res);
		if (HoleUtil.IsReplaceableBlock(level, pos)) {
			// ground block
			level.m_46597_(pos, SpawnBlock().m_49966_());

			// try to do some config.
			TileHoleFillerLight te = (TileHoleFillerLight) this.GetTileEntity(pos);
			// If GetTileEntity gives null, the block stays placed but nothing is configured and
			// Start is never called.
			if (te != null) {				
				// blockToPlace
				te.blockToPlace = Blocks.f_50493_;
				// The fill block defaults to Blocks.f_50493_, and a block_name read from the
				// stack's tag replaces it only when the name is neither null nor empty.
				String blockName = this.m_7846_().m_41784_().m_128461_("block_name");
				if (blockName != null && !blockName.isEmpty()) {
					ResourceLocation resourceLocation = new ResourceLocation(blockName);
					te.blockToPlace = ForgeRegistries.BLOCKS.getValue(resourceLocation);
				}
				
				// thrower
				te.thrower = Helper.GetPlayerFromIDString(level, this.m_7846_().m_41784_().m_128461_("thrower"));

				// creative mode
				te.creativeMode = this.m_7846_().m_41784_().m_128471_("creative");

				// light level
				te.SetMinLightLevel(this.m_7846_().m_41784_().m_128451_("light_level"));

				// blockhitresult
				te.blockHitResult = res;

				// Start the thing.
				te.Start();
			}
		}
		else {
			// return item to the world
			level.m_7967_(
				new ItemEntity(
					level, this.m_20185_(), this.m_20186_(), this.m_20189_(),
					new ItemStack(this.m_7881_(), 1)));
		}

		// Removal and the block-state call run on both branches, so the projectile ends whether it
		// placed a block or dropped its item.
		this.m_142687_(Entity.RemovalReason.KILLED);
		// The state is read at res.m_82425_() rather than at pos, and that state's m_60669_
		// receives the hit with this projectile as the source.
		BlockState blockstate = this.m_9236_().m_8055_(res.m_82425_());
		blockstate.m_60669_(this.m_9236_(), blockstate, res, this);
    } 
}
