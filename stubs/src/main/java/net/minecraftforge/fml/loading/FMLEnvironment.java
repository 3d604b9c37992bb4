// Stand-in for net.minecraftforge.fml.loading.FMLEnvironment (Forge 47): which side this game is.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
