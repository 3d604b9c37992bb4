// Stand-in for net.minecraft.sounds.SoundEvents (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12473_ = new SoundEvent(new ResourceLocation("entity.snowball.throw"));
}
