// Stand-in for net.minecraft.world.item.Items (Minecraft 1.20.1): only what the mod calls. The vanilla items are
// registered with the vanilla blocks (see Blocks).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = ForgeRegistries.ITEMS.getValue(new ResourceLocation("air"));
}
