/*
 * Runs a thrown hole filler on the server. Start scans the hole into HoleData, takes one block for
 * the filler itself and sets running. Each server tick then calls Fill while running and while the
 * thrower is online or creativeMode is set, turning up to fill_speed positions from the front of
 * emptyVolume into curing blocks recorded in filledVolume. TickCuringStates advances those states
 * every tick and, once all have converted, swaps the filler for its own block. The same tag fields
 * save, load and sync the state to clients, and a filler still present after 4800 ticks is removed
 * along with its connected vein blocks.
 */
package com.privatra.hole_filler_mod.tiles;

import com.privatra.hole_filler_mod.HoleFillerMod;
import com.privatra.hole_filler_mod.blocks.BlockHoleFillerBase;
import com.privatra.hole_filler_mod.blocks.BlockVeinBreakable;
import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.init.ModBlocks;
import com.privatra.hole_filler_mod.init.ModItems;
import com.privatra.hole_filler_mod.init.ModTiles;
import com.privatra.hole_filler_mod.util.Helper;
import com.privatra.hole_filler_mod.util.HoleData;
import com.privatra.hole_filler_mod.util.HoleUtil;
import com.privatra.hole_filler_mod.util.InventoryHelper;
import com.privatra.hole_filler_mod.util.smart.CuringState;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

public class TileHoleFillerBase extends BlockEntity {
	/**
	 * Rises once per server tick whether or not the filler is running, and is saved, so it keeps
	 * counting across reloads; past 4800 the tick removes the filler.
	 */
	public int timer = 0; // ticker 
	/**
	 * Null means GetBlockToPlace decides; saved by registry name under block_to_place.
	 */
	public Block blockToPlace;
	/**
	 * Lets the filler run while the thrower is offline, skips inventory checks and takes, and
	 * suppresses drops in DropInventory.
	 */
	public boolean creativeMode;
	/**
	 * May be null after loading until tick finds the player by throwerID; Start, Fill, LogThrow
	 * and the final filler swap all depend on it.
	 */
	public Player thrower;
	UUID throwerID; // read on load, to look the thrower up once the filler has its level
	public HoleData holedata; // hole volumes and curing states 
	public BlockHitResult blockHitResult;
	/**
	 * Set only when Start's take of the filler's own block succeeds, and cleared by EndPlacement;
	 * tick calls Fill only while it is true.
	 */
	public boolean running = false;
	
	public TileHoleFillerBase(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState state) { 
		super(tileEntityTypeIn, pos, state); 
	} 
	
	public TileHoleFillerBase(BlockPos pos, BlockState state) { 
		super(ModTiles.HOLE_FILLER.get(), pos, state); 
	} 
 
    /**
     * Writes into the given tag and returns it; because holedata.Write's result replaces nbt, the
     * remaining fields go into whatever tag Write returns. Both the world save and the client
     * update tag come from here, so a field added here reaches both.
     */
    public  CompoundTag save(CompoundTag nbt)
    {	
		if(holedata != null){
			nbt = holedata.Write(nbt); 			
		} 
		if(blockToPlace != null){
			String blockName = Helper.GetRegistryName(blockToPlace);
			nbt.m_128359_("block_to_place", blockName);
		}
		nbt.m_128359_("thrower", Helper.GetPlayerIDString(thrower)); 
		nbt.m_128379_("creative", creativeMode);
		nbt.m_128379_("running", running);
		nbt.m_128405_("timer", timer);
					
		return nbt; 
    }

	@Override
	protected void m_183515_(CompoundTag nbt){ save(nbt); } // the game saves through here

	@Override 
	public void m_142466_(CompoundTag nbt){ 
		BlockState state = m_58900_();
		// HoleData.Read rebuilds the hole data from the tag, using the current block state and
		// position.
		holedata = HoleData.Read(state, nbt, f_58858_);			
		blockToPlace = Helper.BlockFromName(nbt.m_128461_("block_to_place"));  
		
		// A missing or malformed thrower ID leaves thrower as it was. The game loads a block entity
		// before it sets its level, so a thrower not found here is looked up again as it ticks;
		// filling and conversion wait on their checks for a null thrower until then.
		try {
			UUID playerID = UUID.fromString(nbt.m_128461_("thrower"));
			throwerID = playerID;
			thrower = Helper.GetPlayerFromID(f_58857_, playerID);
		} catch(Exception e){	 	}
		 
			
		creativeMode = nbt.m_128471_("creative"); 
		running = nbt.m_128471_("running");
		timer = nbt.m_128451_("timer");
		super.m_142466_(nbt);
	}

	/**
	 * Sends the full saved state, so a client's copy carries the same hole data and flags as the
	 * server's.
	 */
	@Override
	public CompoundTag m_5995_() {
		return save(new CompoundTag());
	}

	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	/**
	 * Infinite bounds keep the renderer from culling the filler by its block box.
	 */
	public AABB getRenderBoundingBox() {
		return INFINITE_EXTENT_AABB;
	}

	/**
	 * Update tags go through the normal load path, so syncing and world loading share one reader.
	 */
	@Override
	public void handleUpdateTag(CompoundTag tag) {
		m_142466_(tag);
	}

	@Override
	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
		super.onDataPacket(net, pkt);
		// The packet's tag is loaded the same way, replacing the client's fields with the
		// server's.
		m_142466_(pkt.m_131708_());
	}

	/**
	 * Needs holedata and thrower set; Start guarantees both by calling this only after its thrower
	 * check and right after the hole data is built.
	 */
	public void LogThrow(){
		if(holedata.preVolume.size() <= 0){
			return; // not a hole at all, nothing to log 
		}
		// Each thrower coordinate goes through Helper.TwoDP before being joined as (x, y, z).
		String playerX = Helper.TwoDP(thrower.m_20185_());
		String playerY = Helper.TwoDP(thrower.m_20186_());
		String playerZ = Helper.TwoDP(thrower.m_20189_());
		String pos = "(" + playerX + ", " + playerY + ", " + playerZ + ")";
		HoleFillerMod.LOGGER.info(
			thrower.m_5446_().getString() + " threw a " + new ItemStack(GetThrowableItem(), 1).m_41611_().getString() + " from " + pos + ".\n" +
			" Impact position: " + f_58858_ + ". " +
			"Hole Size: " + holedata.preVolume.size() + ". " + 
			"Creative: " + creativeMode
		);

	}
   
	/**
	 * Looks the block entity up again by position and casts it, so the block at pos must hold a
	 * TileHoleFillerBase; the blockEntity argument is not used.
	 */
	public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity){
		if(level.f_46443_){ // isClient
			 return;
		}
	    TileHoleFillerBase te = (TileHoleFillerBase) level.m_7702_(pos);

        te.timer++; // Increase ticker.
		// Retries the player lookup on every tick until it succeeds, which covers a load that ran
		// before the level was set.
		if(te.thrower == null){
			te.thrower = Helper.GetPlayerFromID(level, te.throwerID);
		}
		// Online means this very Player object appears in the server's player list.
		boolean throwerOnline = te.thrower != null && te.thrower.m_20194_().m_6846_().m_11314_().contains(
			te.thrower
		);
		boolean canRunOnServer = te.creativeMode || throwerOnline;
		if(te.running && canRunOnServer){
			te.Fill();
		} 
		if(te.timer > 4800){
			te.FailedSoKillVein(); // If you threw one that long ago and it's still not done, it probably messed up somehow, so discard.
		}
		// Curing runs on every tick, even after running is cleared, so positions already placed
		// still advance after the fill stops.
		te.TickCuringStates();
    }
	void PrintData(){
		System.out.println(this);
		System.out.println(f_58858_);
		System.out.println("thrower:  " + thrower);
		System.out.println("running:  " + running);
		System.out.println("data:  " + holedata.filledVolume);
	}
	/**
	 * Skipped until hole data exists; HoleData.TickCuringStates reports whether every state has
	 * converted.
	 */
	void TickCuringStates(){
		if(holedata == null){
			return;
		}
		boolean allConverted = holedata.TickCuringStates(f_58857_, thrower);
		// The filler itself is replaced only once the thrower is known, using the block that
		// GetBlockToPlace gives for the filler's own position.
		if(allConverted && thrower != null){
			Block block = GetBlockToPlace(f_58858_);
			if(block != null){
				f_58857_.m_46597_(f_58858_, block.m_49966_()); // replace the filler itself with its block 
			}
		}
	}
	
	/**
	 * The base filler is simple; subclasses override this, and the value picks both the hole data
	 * variant and the throwable item.
	 */
	HoleUtil.FillerType GetFillerType(){
		return HoleUtil.FillerType.simple;
	 }

	/**
	 * Maps the filler type to the item given back or named in the log. Simple falls through to
	 * the plain throwable.
	 */
	Item GetThrowableItem(){
		if(GetFillerType() == HoleUtil.FillerType.balanced){
			return ModItems.throwable_hole_filler_balanced.get();
		}
		if(GetFillerType() == HoleUtil.FillerType.smart){
			return ModItems.throwable_hole_filler_smart.get();
		}
		if(GetFillerType() == HoleUtil.FillerType.water){
			return ModItems.throwable_hole_filler_water.get();
		}
		if(GetFillerType() == HoleUtil.FillerType.lava){
			return ModItems.throwable_hole_filler_lava.get();
		}
		if(GetFillerType() == HoleUtil.FillerType.light){
			return ModItems.throwable_hole_filler_light.get();
		}
		if(GetFillerType() == HoleUtil.FillerType.dark){
			return ModItems.throwable_hole_filler_dark.get();
		}
		if(GetFillerType() == HoleUtil.FillerType.slice){
			return ModItems.throwable_hole_filler_balanced_slice.get();
		}
		return ModItems.throwable_hole_filler.get();
	 }

	/**
	 * Builds the hole around this block's position; Start passes true for gravity when the block
	 * to place is a FallingBlock.
	 */
	public HoleData GenerateData(boolean gravity){
		return new HoleData(this.f_58857_, this.f_58858_, GetFillerType(), gravity, this.thrower); 
	 }
	
	/**
	 * Does nothing without a thrower. In creativeMode, or when the inventory holds one block to
	 * place, it scans the hole, takes one block for the filler and logs the throw; otherwise it
	 * hands the throwable back and removes the filler.
	 */
	public void Start(){ 		
		if(thrower == null){
			return;
		}
		Container inv = thrower.m_150109_();
		if(creativeMode || inv != null && InventoryHelper.HasStack(inv, Helper.Single(GetBlockToPlace(f_58858_)), true) ){
			boolean useGravity = GetBlockToPlace(f_58858_) != null && GetBlockToPlace(f_58858_) instanceof FallingBlock;
			thrower.m_5661_(Component.m_237113_("Calculating...."), true); //actionbar  
			holedata = GenerateData(useGravity);
			
			// Take receives creativeMode, and running is set only when it returns true.
			if(InventoryHelper.Take(inv, Helper.Single(GetBlockToPlace(f_58858_)), creativeMode, true)){
				running = true;
			}

			LogThrow();
		} else {
			if(!thrower.m_150110_().f_35937_){ // not in creative, give the throwable back
				ItemEntity entity = new ItemEntity(this.f_58857_, thrower.m_20185_(),thrower.m_20186_(),thrower.m_20189_(), new ItemStack(GetThrowableItem(), 1));
				f_58857_.m_7967_(entity);
			}
			// Overwrites the filler's own position before sending the missing-resources message.
			f_58857_.m_46597_(f_58858_, Blocks.f_50016_.m_49966_());	
			EndPlacement("Missing Resources");
		} 	
	}

	/**
	 * With a null message or an unknown thrower, the fill stops silently.
	 */
	void EndPlacement(String message){
		running = false;
		if(thrower != null && message != null){
			thrower.m_5661_(Component.m_237113_(message), true); //actionbar   
		}
	}


	/**
	 * Places up to fill_speed positions per call, fewer when emptyVolume is shorter: with a speed
	 * of 8 and 3 positions left, it runs 3 times. Every path of TakeAndPlace except a null block
	 * consumes the head of emptyVolume, so firstElement stays valid for the count fixed up front.
	 */
	public void Fill(){
		if(holedata == null || thrower == null){
			return;
		}	
		
		Container inv = thrower.m_150109_();

		int blocksPerTick = ConfigHoleFiller.fill_speed.get();
		int min = Math.min(blocksPerTick, holedata.emptyVolume.size());
		for(int i =0; i < min; i++){
			Vec3i vec = holedata.emptyVolume.firstElement();
			if(!TakeAndPlace(inv, GetBlockToPlace(vec))){ // INVALID. 
				// A spot that is not replaceable was only skipped; any other failure ends the fill.
				if(HoleUtil.IsReplaceableBlock(f_58857_, new BlockPos(vec)) || holedata.emptyVolume.contains(vec)){
					EndPlacement("Missing Resources: " + Helper.Single(GetBlockToPlace(vec)).m_41786_().getString());
					break;
				}
		 	}
		} 
		if(min > 0){
			f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), Block.f_152402_);
		}
	}

	/**
	 * A null block fails and leaves the position queued; otherwise the head of emptyVolume is
	 * dropped whether or not it gets filled. Short-circuiting means Take runs only after the stack
	 * check and the replaceable check pass, so a block is consumed only for a spot that is then
	 * filled.
	 */
	public boolean TakeAndPlace(Container inv, Block block){ 
		
		if(block == null){
			return false;
		}

		Vec3i vec = holedata.emptyVolume.firstElement();
		
		if(!creativeMode && (inv == null || !InventoryHelper.HasStack(inv, Helper.Single(block), true)) || !HoleUtil.IsReplaceableBlock(f_58857_, new BlockPos(vec)) || !creativeMode && !InventoryHelper.Take(inv, Helper.Single(block), creativeMode, true)){
			holedata.emptyVolume.remove(0);  
			return false;
		}
		// The spot becomes a curing block, and the CuringState keeps the real block for
		// TickCuringStates to advance.
		holedata.filledVolume.put(vec, new CuringState(vec, block));
		f_58857_.m_46597_(new BlockPos(vec), ModBlocks.curing_block.get().m_49966_()); 	
		 
		holedata.emptyVolume.remove(0); 
		return true;
	}

	/**
	 * Gives nothing back in creativeMode or to a creative player. Otherwise it drops one block per
	 * filled position, plus one for the filler when includeSelf is set: 5 filled positions with
	 * includeSelf give 6 drops. Each drop is the block GetBlockToPlace gives for the player's
	 * position cut to integers.
	 */
	public void DropInventory(Player player, boolean includeSelf){
		if(creativeMode || player.m_150110_().f_35937_){
			return;
		}
		if(holedata == null){
			return;
		}
		int count = holedata.filledVolume.size() + (includeSelf ? 1 : 0);

		for(int i=0; i< count; i++){
    		Helper.Drop(f_58857_, creativeMode, GetBlockToPlace(new Vec3i((int)player.m_20185_(),(int)player.m_20186_(),(int)player.m_20189_())), player.m_20185_(),player.m_20186_(),player.m_20189_());
		}
	}

	/**
	 * Default block; subclasses override this to use blockToPlace or the recorded hole data.
	 */
	public Block GetBlockToPlace(Vec3i pos){
		return Blocks.f_50493_;
	}

	/**
	 * Needs holedata set. Ends the fill, then overwrites every filled position and then the filler
	 * itself with the same replacement state and flags.
	 */
	public void Kill(){
		EndPlacement("Killed By Server");
		
		holedata.filledVolume.keySet().stream().forEach((vec) -> { 
			f_58857_.m_7731_(new BlockPos(vec), Blocks.f_50016_.m_49966_(), Block.f_152394_);  
		});  
		f_58857_.m_7731_(m_58899_(), Blocks.f_50016_.m_49966_(), Block.f_152394_);  		
 	}

	
	/**
	 * Flood fills from the filler over blocks that are BlockVeinBreakable but not
	 * BlockHoleFillerBase and overwrites them, then overwrites the filler's own position last.
	 */
	private void FailedSoKillVein(){   
		HoleUtil.FloodFill(this.f_58857_, f_58858_, (Block b) -> b instanceof BlockVeinBreakable && !(b instanceof BlockHoleFillerBase)).stream().forEach((pos)->{
			if(pos != f_58858_){
				f_58857_.m_7731_(pos, Blocks.f_50016_.m_49966_(), Block.f_152394_);  
			}
		});  

		f_58857_.m_7731_(f_58858_, Blocks.f_50016_.m_49966_(), Block.f_152394_);  
	}

	/**
	 * Returns the packet built from this entity, whose tag onDataPacket loads on the client.
	 */
	public Packet m_58483_(){
		return this.getUpdatePacket();
	 }
}
