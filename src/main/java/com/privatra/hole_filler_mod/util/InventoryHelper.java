package com.privatra.hole_filler_mod.util;

import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.util.smart.OneWayBlocks;
import com.privatra.hole_filler_mod.util.smart.SimilarBlockPattern;
import com.privatra.hole_filler_mod.util.smart.SimilarBlocks;

import java.util.Locale;
import java.util.Vector;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraftforge.registries.ForgeRegistries;

public class InventoryHelper
{
    /**
     * Returns the block that was taken, or would be when perform is false, and null when none is
     * available. Creative is checked before null, so it returns block unchanged even when block is
     * null.
     */
    public static Block TryTakeSimilarBlock(boolean isCreativeMode, Block block, Container inv, boolean perform, boolean overridePriority)
    {
        // creative mode needs no items
        if (isCreativeMode) {
            return block;
        }

        if (block == null) {
            return null;
        }

        // 1. Do a check for one way blocks
        // if it is a one way block then dont do any checks return give the same block to place always 
        // example: log -> on placed change to stripped log and replace it with a stripped log item
        block = OneWayBlocks.Get(block);

        // 2. get has list of simmialar blocks (simmilar blocks will also maintain the same priority)
        SimilarBlockPattern pattern = SimilarBlocks.Get(block);

        // 3. get the similar block types in priority order
        Vector<Block> blocks = pattern.BlocksByPriority(block, overridePriority);

        // 4. for each block, in the simmilar blocks
        // for blocks with name variants check each in priority order
        for (int i = 0; i < blocks.size(); i++) {
            Block check = blocks.get(i);

            // 5. Then check if player has the item of the block (first found, used)
            ItemStack stack = new ItemStack(check.m_5456_(), 1);

            // The first candidate in priority order with at least one item wins. Later candidates
            // are not checked.
            if (HasStack(inv, stack, true)) {

                // take it
                if (perform) {
                    Take(inv, stack, isCreativeMode, true);
                }
            
                return check;
            }
        }

        // 6. worst case make sure we did check the raw block type by trying the given block from parameter
        ItemStack actualStack = new ItemStack(block, 1);
        if (HasStack(inv, actualStack, true)) {
            if (perform) {
                Take(inv, actualStack, isCreativeMode, true);
            }
        
            return block;
        }
        
        // 7. else if didn't find any return null
        return null;
    }

    /**
     * Only boxes whose trimmed display name begins with ".." count. Unmarked boxes are never
     * searched or drawn from.
     */
    public static boolean IsShulkerBox(ItemStack check)
    {
        var block = Block.m_49814_(check.m_41720_());

        String name = check.m_41786_().getString().toLowerCase(Locale.ROOT).trim();

        // the name must start with the special characters
        if (name.length() < 2) {
            return false;
        }

        boolean valid = name.substring(0, 2).contains("..");

        return block instanceof ShulkerBoxBlock && valid;
    }

    /**
     * A null stack or null inventory counts as having the items. An item made free by config
     * counts as present at any quantity.
     */
    public static boolean HasStack(Container inv, ItemStack stack, boolean checkShulker)
    {
        if (stack == null || inv == null) {
            return true;
        }

        // dirt can be free via config
        if (ConfigHoleFiller.is_dirt_free.get() && stack.m_41720_() == Blocks.f_50493_.m_5456_()) {
            return true;
        }

        int req = stack.m_41613_(); // number of items required
        int total = 0;

        for (int i = 0; i < inv.m_6643_(); i++) {

            ItemStack slot = inv.m_8020_(i);

            if (slot == null || slot.m_41619_()) {
                continue;
            }

            // count the matching items inside valid shulker boxes too
            if (checkShulker && IsShulkerBox(slot)) {
                // A marked box adds its contents. The box itself is also compared against stack on
                // the next line.
                total += GetCountInShulker(slot, stack);
            }

            if (IsSameItemIgnoreDurability(slot, stack)) {
                total += slot.m_41613_();
            }

            // Stops scanning once enough is found. Later slots are not counted.
            if (total >= req) {
               break;
            }
        }

        return total >= req;
    }

    public static int GetCountInShulker(ItemStack shulkerStack, ItemStack check) {
        if (!IsShulkerBox(shulkerStack)) {
            return 0;
        }

        CompoundTag compound = shulkerStack.m_41784_();
        CompoundTag blockEntityTag = compound.m_128469_("BlockEntityTag");
        ListTag list = blockEntityTag.m_128437_("Items", Tag.f_178203_);

        int total = 0;

        for (int i = 0; i < list.size(); i++) {
            CompoundTag itemNBT = list.m_128728_(i);
            String id = itemNBT.m_128461_("id");
            byte count = itemNBT.m_128445_("Count");
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            ItemStack stack = new ItemStack(item, (int) count);

            if (IsSameItemIgnoreDurability(check, stack)) {
                total += count;
            }
        }

        return total;
    }

    /**
     * The free-item and creative checks come before the null checks, so both return true even with
     * a null inventory.
     */
    public static boolean Take(Container inv, ItemStack stack, boolean creative, boolean checkShulker)
    {
        // dirt can be free via config
        if (ConfigHoleFiller.is_dirt_free.get() && stack.m_41720_() == Blocks.f_50493_.m_5456_()) {
            return true;
        }

        if (creative) {
            return true;
        }

        if (inv == null || stack == null) {
            return false;
        }

        if (HasStack(inv, stack, checkShulker)) {

            int toRemove = stack.m_41613_();

            for (int i = 0; i < inv.m_6643_(); i++) {

                ItemStack check = inv.m_8020_(i);

                if (check == null || check.m_41619_()) {
                    continue;
                }

                // take from valid shulker boxes too
                if (checkShulker && IsShulkerBox(check)) {
                    int taken = TakeFromShulker(check, stack.m_41720_(), toRemove);
                    toRemove -= taken;
                }

                if (IsSameItemIgnoreDurability(check, stack)) {
                    int checkCount = check.m_41613_();
                    int toTake = Math.min(checkCount, toRemove);
                    toRemove -= toTake;

                    check.m_41774_(toTake);
                }

                if (toRemove<=0) {
                    return true;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Takes at most what the box holds. The return value is what the caller subtracts from its
     * remaining count.
     */
    public static int TakeFromShulker(ItemStack shulker, Item item, int count) {
        if (!IsShulkerBox(shulker)) {
            return 0;
        }

        int available = GetCountInShulker(shulker, new ItemStack(item, 1));
        int toTake = Math.min(count, available);

        ShulkerContent content = new ShulkerContent(shulker);
        content.Take(item, toTake);
        content.SaveItems(shulker);

        return toTake;
    }

    /**
     * Compares only the item, ignoring durability and other data
     */
    public static boolean IsSameItemIgnoreDurability(ItemStack stack1, ItemStack stack2) {
        // Enchantments, names and other tag data are ignored too, so any stack of the same item
        // counts.
        return stack1.m_41720_() == stack2.m_41720_();
    }

}
