/*
 * Registers a /hfm command tree whose handlers read and change chunk claims kept in one
 * HFMSavedData object. Each handler fetches that object from the server level's data storage under
 * the key hole_filler_mod, loading it with Load or making it with Create. It then calls one of the
 * object's methods with the source's name string and, where needed, the source's position floored
 * to whole blocks. The returned or fixed text is sent back to the source, and the
 * clear_everyones_chunks and clear_players_chunks branches are gated on permission level 2.
 */
package com.privatra.hole_filler_mod.commands;

import com.privatra.hole_filler_mod.data.HFMSavedData;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Vector;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public class HFMProtectionCommand {
	
	 /**
	  * All six subcommands hang off the single literal hfm, and protect and clear_players_chunks
	  * each take one argument. Each requires predicate applies only to its own branch, so the
	  * other four subcommands are open to every source.
	  */
	 public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
	        
	        LiteralArgumentBuilder<CommandSourceStack> hfm_protection_command = Commands.m_82127_("hfm")
	        		.then(Commands.m_82127_("protect").then(Commands.m_82129_("value", BoolArgumentType.bool()).executes(HFMProtectionCommand::Protect)))
	        		.then(Commands.m_82127_("clear_my_chunks").executes(HFMProtectionCommand::Clear))
	        		.then(Commands.m_82127_("query").executes(HFMProtectionCommand::Query))
	        		.then(Commands.m_82127_("get_my_chunks").executes(HFMProtectionCommand::GetMyChunks))
	        		.then(Commands.m_82127_("clear_everyones_chunks")
	        				.requires((commandSource) -> {
	     		               // The branch is kept only for sources for which m_6761_ returns
	     		               // true at level 2, and the same check guards clear_players_chunks
	     		               // below.
	     		               return commandSource.m_6761_(2);
	     		            }).executes(HFMProtectionCommand::ClearAll)
	        				)
	        		.then(Commands.m_82127_("clear_players_chunks")
	        				.requires((commandSource) -> {
	     		               return commandSource.m_6761_(2);
	     		            }).then(Commands.m_82129_("player",  StringArgumentType.string()).executes(HFMProtectionCommand::ClearAnotherPlayersChunks))
	        				);
	            

	        dispatcher.register(hfm_protection_command);
	    }
	 
	 /**
	  * Claims or releases the source's block position according to the boolean argument, leaving
	  * the rules and the reply text to UpdateChunk.
	  */
	 private static int Protect(CommandContext<CommandSourceStack> context) throws CommandSyntaxException
	    {
		  Vec3 pos = context.getSource().m_81371_();
		  boolean val = BoolArgumentType.getBool(context, "value");
		  // Flooring before the int cast keeps negative coordinates in the right block: x = -0.5
		  // floors to -1, whereas a bare cast would give 0.
		  Vec3i posI = new Vec3i(
				  (int)Math.floor(pos.f_82479_),
				  (int)Math.floor(pos.f_82480_),
				  (int)Math.floor(pos.f_82481_)
				  );
		  // Every handler uses this same key and factory pair, so they all act on one shared saved
		  // object; a different key in any one handler would give it separate, empty state.
		  HFMSavedData data = context.getSource().m_81377_().m_129783_().m_8895_().m_164861_(HFMSavedData::Load, HFMSavedData::Create, "hole_filler_mod");
		  String ret = data.UpdateChunk(context.getSource().m_81368_(), posI, val);
		  
	      context.getSource().m_288197_(() -> Component.m_237113_(ret), false);
		  
			// Brigadier takes the returned value as the result count, and each handler returns 1
			// whatever the saved data reported.
			return 1;
	    }
	 
	 /**
	  * Removes the claims held under the source's own name, ignores what ClearAllPlayerChunks
	  * returns, and sends a fixed message instead.
	  */
	 private static int Clear(CommandContext<CommandSourceStack> context) throws CommandSyntaxException
	    {
		  HFMSavedData data = context.getSource().m_81377_().m_129783_().m_8895_().m_164861_(HFMSavedData::Load, HFMSavedData::Create, "hole_filler_mod");
		  data.ClearAllPlayerChunks(context.getSource().m_81368_());
		  
	      context.getSource().m_288197_(() -> Component.m_237113_("All chunks have been unclaimed"), false);
		  
			return 1;
	    }
	 
	 private static int ClearAll(CommandContext<CommandSourceStack> context) throws CommandSyntaxException
	    {
		  HFMSavedData data = context.getSource().m_81377_().m_129783_().m_8895_().m_164861_(HFMSavedData::Load, HFMSavedData::Create, "hole_filler_mod");
		  data.ClearAllChunks();
		  
	      context.getSource().m_288197_(() -> Component.m_237113_("All players' chunks have been unclaimed"), false);
		  
			return 1;
	    }
	 
	 /**
	  * Reports the owner of the block position the source stands in through the static GetOwner,
	  * where a null owner means the spot is unclaimed.
	  */
	 private static int Query(CommandContext<CommandSourceStack> context) throws CommandSyntaxException
	    {
		  Vec3 pos = context.getSource().m_81371_();
		  Vec3i posI = new Vec3i(
				  (int)Math.floor(pos.f_82479_),
				  (int)Math.floor(pos.f_82480_),
				  (int)Math.floor(pos.f_82481_)
				  );
		  HFMSavedData data = context.getSource().m_81377_().m_129783_().m_8895_().m_164861_(HFMSavedData::Load, HFMSavedData::Create, "hole_filler_mod");
		  String owner = HFMSavedData.GetOwner(posI);
		  String ret = (owner == null) ? "No one has claimed this chunk" : (owner + " owns this chunk");
		  
	      context.getSource().m_288197_(() -> Component.m_237113_(ret), false);
		  
			return 1;
	    }
	 
	 /**
	  * Lists each entry as the values of m_123341_ and m_123343_ in brackets, joined by commas:
	  * entries (1,2) and (3,4) give the heading line and then (1,2),(3,4). With no claims, only
	  * the heading line is sent.
	  */
	 private static int GetMyChunks(CommandContext<CommandSourceStack> context) throws CommandSyntaxException
	    {
		  HFMSavedData data = context.getSource().m_81377_().m_129783_().m_8895_().m_164861_(HFMSavedData::Load, HFMSavedData::Create, "hole_filler_mod");
		  String owner = context.getSource().m_81368_();
		  Vector<Vec3i> chunks = data.GetChunks(owner);
		  String wrote = "";
		  for(int i = 0; i < chunks.size(); i++)
		  {
			  Vec3i c = chunks.get(i);
			  wrote += "(" + c.m_123341_() + "," + c.m_123343_() + "),";
		  }
		  // Drop the trailing comma
		  if(!wrote.isEmpty())
			  wrote = wrote.substring(0, wrote.length() - 1);
		  String ret = "Owned Chunks;\n" + wrote;
		  
	      context.getSource().m_288197_(() -> Component.m_237113_(ret), false);
		  
			return 1;
	    }
	 
	 /**
	  * Permission-gated form of Clear: the player argument, a single word or quoted string, is
	  * passed to ClearAllPlayerChunks as the name, and the text it returns is echoed instead of a
	  * fixed message.
	  */
	 private static int ClearAnotherPlayersChunks(CommandContext<CommandSourceStack> context) throws CommandSyntaxException
	    {
		  Vec3 pos = context.getSource().m_81371_();
		  String name = StringArgumentType.getString(context, "player");
		  Vec3i posI = new Vec3i(
				  (int)Math.floor(pos.f_82479_),
				  (int)Math.floor(pos.f_82480_),
				  (int)Math.floor(pos.f_82481_)
				  );
		  HFMSavedData data = context.getSource().m_81377_().m_129783_().m_8895_().m_164861_(HFMSavedData::Load, HFMSavedData::Create, "hole_filler_mod");
		  String ret = data.ClearAllPlayerChunks(name);
		  
	      context.getSource().m_288197_(() -> Component.m_237113_(ret), false);
		  
			return 1;
	    }
	 
	 

}
