/*
 * Holds the eight thrown hole filler entity types and creates them when the mod bus delivers
 * RegisterEvent. HoleFillerMod registers this class itself on that bus, so every handler here must
 * be static. The fields stay null until the entity type registration pass runs. ClientSetupOnly
 * reads them afterwards to attach entity renderers, so nothing may use them before registration.
 */
package com.privatra.hole_filler_mod;

import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerBalanced;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerBalancedSlice;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerDark;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerLava;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerLight;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerSimple;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerSmart;
import com.privatra.hole_filler_mod.entities.EntityThrowableHoleFillerWater;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class StartUpCommon {

    /**
     * Public mutable statics rather than registry objects: each is written inside the registration
     * lambda below and then read directly by other classes.
     */
    public static EntityType<EntityThrowableHoleFillerSimple> holeThrowerEntityType;
    public static EntityType<EntityThrowableHoleFillerBalanced> holeThrowerBalancedEntityType;
    public static EntityType<EntityThrowableHoleFillerSmart> holeThrowerSmartEntityType;
    public static EntityType<EntityThrowableHoleFillerWater> holeThrowerWaterEntityType;
    public static EntityType<EntityThrowableHoleFillerLava> holeThrowerLavaEntityType;
    public static EntityType<EntityThrowableHoleFillerLight> holeThrowerLightEntityType;
    public static EntityType<EntityThrowableHoleFillerDark> holeThrowerDarkEntityType;
    public static EntityType<EntityThrowableHoleFillerBalancedSlice> holeThrowerBalancedSliceEntityType;
    
    /**
     * Each builder result is stored in its static field before helper.register, so the instance
     * placed in the registry is the same one other classes later read.
     */
    @SubscribeEvent
    public static void onEntityTypesRegistration(final RegisterEvent event) {

        // RegisterEvent is posted once per registry. Registering under the ENTITY_TYPES key means
        // this lambda runs only for the entity type pass.
        event.register(ForgeRegistries.ENTITY_TYPES.getRegistryKey(), helper -> {

            // Every entity type uses the same builder chain: the constructor reference of its
            // entity class, MobCategory.MISC, the same 0.25F pair, and a string that matches the
            // registry path passed on the next line. Adding a variant means repeating both lines
            // with a new name and a new static field, and adding a renderer entry in
            // ClientSetupOnly.
            holeThrowerEntityType = EntityType.Builder.<EntityThrowableHoleFillerSimple>m_20704_(EntityThrowableHoleFillerSimple::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("throwable_hole_filler_entity");
            helper.register(new ResourceLocation(HoleFillerMod.MOD_ID, "throwable_hole_filler_entity"), holeThrowerEntityType);

            holeThrowerBalancedEntityType = EntityType.Builder.<EntityThrowableHoleFillerBalanced>m_20704_(EntityThrowableHoleFillerBalanced::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("throwable_hole_filler_balanced_entity");
            helper.register(new ResourceLocation(HoleFillerMod.MOD_ID, "throwable_hole_filler_balanced_entity"), holeThrowerBalancedEntityType);

            holeThrowerSmartEntityType = EntityType.Builder.<EntityThrowableHoleFillerSmart>m_20704_(EntityThrowableHoleFillerSmart::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("throwable_hole_filler_smart_entity");
            helper.register(new ResourceLocation(HoleFillerMod.MOD_ID, "throwable_hole_filler_smart_entity"), holeThrowerSmartEntityType);

            holeThrowerWaterEntityType = EntityType.Builder.<EntityThrowableHoleFillerWater>m_20704_(EntityThrowableHoleFillerWater::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("throwable_hole_filler_water_entity");
            helper.register(new ResourceLocation(HoleFillerMod.MOD_ID, "throwable_hole_filler_water_entity"), holeThrowerWaterEntityType);

            holeThrowerLavaEntityType = EntityType.Builder.<EntityThrowableHoleFillerLava>m_20704_(EntityThrowableHoleFillerLava::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("throwable_hole_filler_lava_entity");
            helper.register(new ResourceLocation(HoleFillerMod.MOD_ID, "throwable_hole_filler_lava_entity"), holeThrowerLavaEntityType);

            holeThrowerLightEntityType = EntityType.Builder.<EntityThrowableHoleFillerLight>m_20704_(EntityThrowableHoleFillerLight::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("throwable_hole_filler_light_entity");
            helper.register(new ResourceLocation(HoleFillerMod.MOD_ID, "throwable_hole_filler_light_entity"), holeThrowerLightEntityType);

            holeThrowerDarkEntityType = EntityType.Builder.<EntityThrowableHoleFillerDark>m_20704_(EntityThrowableHoleFillerDark::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("throwable_hole_filler_dark_entity");
            helper.register(new ResourceLocation(HoleFillerMod.MOD_ID, "throwable_hole_filler_dark_entity"), holeThrowerDarkEntityType);

            holeThrowerBalancedSliceEntityType = EntityType.Builder.<EntityThrowableHoleFillerBalancedSlice>m_20704_(EntityThrowableHoleFillerBalancedSlice::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("throwable_hole_filler_balanced_slice_entity");
            helper.register(new ResourceLocation(HoleFillerMod.MOD_ID, "throwable_hole_filler_balanced_slice_entity"), holeThrowerBalancedSliceEntityType);
        });

    }

    /**
     * Subscribed to the mod bus with an empty body, so common setup does no work here.
     */
    @SubscribeEvent
    public static void onCommonSetupEvent(FMLCommonSetupEvent event) {

    }
}
