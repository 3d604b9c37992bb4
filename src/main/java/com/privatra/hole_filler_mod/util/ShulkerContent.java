package com.privatra.hole_filler_mod.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The item list of a shulker box stack (BlockEntityTag.Items), read the way
 * InventoryHelper.GetCountInShulker reads it. Each entry keeps its "Slot" and "tag"; only "Count"
 * changes.
 */
public class ShulkerContent {
    ListTag items;

    public ShulkerContent(ItemStack shulker) {
        CompoundTag blockEntityTag = shulker.m_41784_().m_128469_("BlockEntityTag");
        items = blockEntityTag.m_128437_("Items", Tag.f_178203_);
    }

    /**
     * Takes from the entries in list order. Emptied entries are dropped.
     */
    public void Take(Item item, int count) {
        for (int i = 0; i < items.size() && count > 0; i++) {
            CompoundTag itemNBT = items.m_128728_(i);
            Item check = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemNBT.m_128461_("id")));

            if (check != item) {
                continue;
            }

            int have = itemNBT.m_128445_("Count");
            int toTake = Math.min(have, count);
            count -= toTake;

            if (have - toTake <= 0) {
                items.remove(i);
                i--;
            } else {
                itemNBT.m_128344_("Count", (byte) (have - toTake));
            }
        }
    }

    public void SaveItems(ItemStack shulker) {
        CompoundTag compound = shulker.m_41784_();
        CompoundTag blockEntityTag = compound.m_128469_("BlockEntityTag");
        blockEntityTag.m_128365_("Items", items);
        compound.m_128365_("BlockEntityTag", blockEntityTag);
    }
}
