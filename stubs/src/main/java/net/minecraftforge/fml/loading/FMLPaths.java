// Stand-in for net.minecraftforge.fml.loading.FMLPaths (Forge 47): the game folder and its config folder.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    /**
     * Holds only two of Forge's paths, with no mods folder.
     */
    GAMEDIR, CONFIGDIR;

    private Path path;

    public static void loadAbsolutePaths(Path gameDir) {
        GAMEDIR.path = gameDir;
        CONFIGDIR.path = gameDir.resolve("config");
        try {
            Files.createDirectories(CONFIGDIR.path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Path get() { return path; }
}
