// The example host: the game's part and no more. It loads the mod as Forge does, starts a server with a small world
// (a stone floor with a pit), gives a player dirt and the plain throwable hole filler, throws it into the pit by using
// the item, ticks until the fill has cured, and prints the pit before and after and the player's action bar.
package host;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.privatra.hole_filler_mod.HoleFillerMod;
import com.privatra.hole_filler_mod.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

public class ExampleHost {
    /** The floor's top layer; the pit is 3 x 3 and 2 deep around PIT. */
    public static final int FLOOR_Y = 63;
    public static final BlockPos PIT = new BlockPos(8, FLOOR_Y, 8);

    public static void main(String[] args) {
        ModLoader.load(Path.of(args.length > 0 ? args[0] : "run"), HoleFillerMod.class);
        MinecraftServer server = new MinecraftServer(new HashMap<>());
        ServerLevel level = server.m_129783_();
        buildFloorWithPit(level, Blocks.f_50069_);
        ServerPlayer player = join(server, "Steve", new Vec3(8.5, FLOOR_Y + 1, 6.5));
        player.m_150109_().m_36054_(new ItemStack(Blocks.f_50493_, 64));
        player.m_150109_().m_36054_(new ItemStack(ModItems.throwable_hole_filler.get(), 1));
        player.m_150109_().f_35977_ = 1;

        System.out.println("Pit layer y=" + FLOOR_Y + " before:\n" + layer(level, FLOOR_Y));
        throwAt(player, Vec3.m_82512_(PIT.m_7495_()));
        for (int tick = 0; tick < 600 && !cured(level); tick++) server.m_5705_();
        System.out.println("Pit layer y=" + FLOOR_Y + " after:\n" + layer(level, FLOOR_Y));
        System.out.println("Action bar: " + (player.lastActionBar == null ? "" : player.lastActionBar.getString()));
        System.out.println("Dirt left: " + count(player, Blocks.f_50493_));
    }

    /** A 17 x 17 floor, 4 blocks thick with its top at FLOOR_Y, and a 3 x 3 pit 2 deep around PIT. */
    public static void buildFloorWithPit(Level level, Block floor) {
        for (int x = 0; x <= 16; x++) for (int z = 0; z <= 16; z++) for (int y = FLOOR_Y - 3; y <= FLOOR_Y; y++) {
            boolean pit = Math.abs(x - PIT.m_123341_()) <= 1 && Math.abs(z - PIT.m_123343_()) <= 1 && y >= FLOOR_Y - 1;
            level.m_46597_(new BlockPos(x, y, z), (pit ? Blocks.f_50016_ : floor).m_49966_());
        }
    }

    public static ServerPlayer join(MinecraftServer server, String name, Vec3 pos) {
        ServerPlayer player = new ServerPlayer(server, server.m_129783_(), new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        player.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        server.m_6846_().m_11262_(null, player);
        return player;
    }

    /** Turns the player to look at the target, as its user would, and uses the item in its main hand. */
    public static void throwAt(ServerPlayer player, Vec3 target) {
        Vec3 d = target.m_82546_(new Vec3(player.m_20185_(), player.m_20188_(), player.m_20189_()));
        player.m_146922_((float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_)));
        player.m_146926_((float) Math.toDegrees(Math.asin(-d.f_82480_ / d.m_82553_())));
        player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
    }

    /** Done when the pit's two layers hold no air and none of the mod's blocks. */
    static boolean cured(Level level) {
        for (int y = FLOOR_Y - 1; y <= FLOOR_Y; y++) {
            String layer = layer(level, y);
            if (layer.contains(".") || layer.contains("?")) return false;
        }
        return true;
    }

    /** The pit and its rim: '#' stone, 'd' dirt, '.' air, '?' anything else. */
    public static String layer(Level level, int y) {
        StringBuilder s = new StringBuilder();
        for (int z = PIT.m_123343_() - 2; z <= PIT.m_123343_() + 2; z++) {
            for (int x = PIT.m_123341_() - 2; x <= PIT.m_123341_() + 2; x++) {
                Block b = level.m_8055_(new BlockPos(x, y, z)).m_60734_();
                s.append(b == Blocks.f_50069_ ? '#' : b == Blocks.f_50493_ ? 'd' : b == Blocks.f_50016_ ? '.' : '?');
            }
            s.append('\n');
        }
        return s.toString();
    }

    public static int count(ServerPlayer player, ItemLike item) {
        int n = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == item.m_5456_()) n += stack.m_41613_();
        }
        return n;
    }
}
