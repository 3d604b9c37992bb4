package com.privatra.hole_filler_mod;

import com.privatra.hole_filler_mod.init.ModBlocks;

import host.ExampleHost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

/**
 * Loads the mod once per test class (each class runs in its own JVM, as each start of the game), and gives every
 * test a new server whose overworld holds the example host's stone floor with a 3 x 3 x 2 pit, and a player standing
 * on its rim.
 */
public abstract class HostTest {
    protected static Path gameDir;
    protected final Map<String, CompoundTag> disk = new HashMap<>();
    protected MinecraftServer server;
    protected ServerLevel level;
    protected ServerPlayer player;

    /** Starts the game with these lines already in the settings file (none: the file is written by the mod). */
    protected static void start(String... settings) throws IOException {
        gameDir = Files.createTempDirectory("hole_filler_mod");
        Files.createDirectories(gameDir.resolve("config"));
        if (settings.length > 0) Files.write(gameDir.resolve("config/hole_filler_mod.toml"), List.of(settings));
        ModLoader.load(gameDir, HoleFillerMod.class);
    }

    @Before
    public void newWorld() throws IOException {
        if (gameDir == null) start();
        server = new MinecraftServer(disk);
        level = server.m_129783_();
        ExampleHost.buildFloorWithPit(level, net.minecraft.world.level.block.Blocks.f_50069_);
        player = ExampleHost.join(server, "Steve", new Vec3(8.5, ExampleHost.FLOOR_Y + 1, 6.5));
    }

    protected void give(ItemLike item, int count) { player.m_150109_().m_36054_(new ItemStack(item, count)); }

    /** Puts one of the item in the last hotbar slot and selects it. */
    protected ItemStack hold(ItemLike item) {
        ItemStack stack = new ItemStack(item, 1);
        player.m_150109_().m_6836_(8, stack);
        player.m_150109_().f_35977_ = 8;
        return stack;
    }

    protected void throwIntoPit() { ExampleHost.throwAt(player, Vec3.m_82512_(ExampleHost.PIT.m_7495_())); }

    protected void tick(int ticks) { for (int i = 0; i < ticks; i++) server.m_5705_(); }

    /** Ticks until the plain filler thrown into the pit has landed on its floor (at most 20 ticks). */
    protected void landed() {
        for (int i = 0; i < 20 && block(8, 62, 8) != ModBlocks.hole_filler_block.get(); i++) tick(1);
    }

    /** The curing blocks in the pit. */
    protected int curing() {
        int n = 0;
        for (int x = 7; x <= 9; x++) for (int y = 62; y <= 63; y++) for (int z = 7; z <= 9; z++) if (block(x, y, z) == ModBlocks.curing_block.get()) n++;
        return n;
    }

    protected Block block(int x, int y, int z) { return level.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    protected int count(ItemLike item) { return ExampleHost.count(player, item); }

    /** The item stacks lying in the world. */
    protected List<ItemStack> drops() {
        return level.m_8583_().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).collect(Collectors.toList());
    }
}
