/*
 * Registers the eight throwable filler items under hole_filler_mod. The projectile classes return
 * these items from their item methods, and ModTabs adds every entry of ITEMS to the creative tab.
 * Each entry is typed as a plain RegistryObject<Item>, so callers see only the Item type and not
 * the subclass.
 */
package com.privatra.hole_filler_mod.init;

import com.privatra.hole_filler_mod.items.ItemThrowableHoleFiller;
import com.privatra.hole_filler_mod.items.ItemThrowableHoleFillerBalanced;
import com.privatra.hole_filler_mod.items.ItemThrowableHoleFillerBalancedSlice;
import com.privatra.hole_filler_mod.items.ItemThrowableHoleFillerDark;
import com.privatra.hole_filler_mod.items.ItemThrowableHoleFillerLava;
import com.privatra.hole_filler_mod.items.ItemThrowableHoleFillerLight;
import com.privatra.hole_filler_mod.items.ItemThrowableHoleFillerSmart;
import com.privatra.hole_filler_mod.items.ItemThrowableHoleFillerWater;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "hole_filler_mod");

    /**
     * The same single Properties instance is passed to all eight item constructors; none of them
     * gets its own.
     */
    public static final Item.Properties ItemProps = new Item.Properties();
    public static final Item.Properties ItemPropsNone = new Item.Properties();

    public static final RegistryObject<Item> throwable_hole_filler = ITEMS.register("throwable_hole_filler",
        () -> new ItemThrowableHoleFiller(ItemProps));

    public static final RegistryObject<Item> throwable_hole_filler_balanced = ITEMS.register("throwable_hole_filler_balanced",
        () -> new ItemThrowableHoleFillerBalanced(ItemProps));

    /**
     * ModTabs uses this item as the icon of the creative tab.
     */
    public static final RegistryObject<Item> throwable_hole_filler_smart = ITEMS.register("throwable_hole_filler_smart",
        () -> new ItemThrowableHoleFillerSmart(ItemProps));

    /**
     * EntityThrowableHoleFillerWater returns this item from its item method.
     */
    public static final RegistryObject<Item> throwable_hole_filler_water = ITEMS.register("throwable_hole_filler_water",
        () -> new ItemThrowableHoleFillerWater(ItemProps));

    public static final RegistryObject<Item> throwable_hole_filler_lava = ITEMS.register("throwable_hole_filler_lava",
        () -> new ItemThrowableHoleFillerLava(ItemProps));

    /**
     * EntityThrowableHoleFillerLight returns this item, so it is also the stack that drops when a
     * light throw hits a spot that can't be filled.
     */
    public static final RegistryObject<Item> throwable_hole_filler_light = ITEMS.register("throwable_hole_filler_light",
        () -> new ItemThrowableHoleFillerLight(ItemProps));

    public static final RegistryObject<Item> throwable_hole_filler_dark = ITEMS.register("throwable_hole_filler_dark",
        () -> new ItemThrowableHoleFillerDark(ItemProps));

    public static final RegistryObject<Item> throwable_hole_filler_balanced_slice = ITEMS.register("throwable_hole_filler_balanced_slice",
        () -> new ItemThrowableHoleFillerBalancedSlice(ItemProps));
}
