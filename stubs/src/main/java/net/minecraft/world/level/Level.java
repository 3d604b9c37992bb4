// Stand-in for net.minecraft.world.level.Level (Minecraft 1.20.1): a world is a map of positions to block states (air
// elsewhere), its block entities and entities. tick() runs the block-entity tickers, then the entities. Block light
// is 15 less the distance to each light-emitting block; particles and sounds are only counted.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level implements BlockGetter {
    private static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("the_nether"));

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    @Nullable
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Set<BlockPos> lightSources = new HashSet<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /** Stand-in only: how many particles and sounds were made. */
    public int particles, sounds;

    public Level(@Nullable MinecraftServer server, ResourceKey<Level> dimension, boolean clientSide) {
        this.server = server;
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    @Nullable
    public MinecraftServer m_7654_() { return server; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /**
     * The flags are ignored, so no neighbour updates or client sync follow; the game also calls
     * onPlace on the new state, which this stub skips.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = new BlockPos(pos);
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        if (state.m_60791_() > 0) lightSources.add(pos); else lightSources.remove(pos);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock block && !blockEntities.containsKey(pos)) {
            BlockEntity entity = block.m_142194_(pos, state);
            if (entity != null) m_151523_(entity);
        }
        return true;
    }

    /**
     * Always leaves air; the game leaves the block's fluid, so a waterlogged block would become
     * water there.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Stores the block entity even when the state at its position has none; the game's chunk drops
     * it in that case.
     */
    public void m_151523_(BlockEntity entity) {
        entity.m_142339_(this);
        BlockEntity old = blockEntities.put(entity.m_58899_(), entity);
        if (old != null && old != entity) old.m_7651_();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity old = blockEntities.remove(pos);
        if (old != null) old.m_7651_();
    }

    /**
     * Always adds and returns true here; the game refuses an entity whose UUID is already in the
     * world.
     */
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    /** Stand-in only (the game's ServerLevel.getAllEntities): the entities still in the world. */
    public List<Entity> m_8583_() { return entities; }

    public int m_45517_(LightLayer layer, BlockPos pos) {
        // The sky layer is always 0 here, where the game tracks sky light.
        if (layer != LightLayer.BLOCK) return 0;
        int light = 0;
        for (BlockPos source : lightSources) {
            int distance = Math.abs(source.m_123341_() - pos.m_123341_()) + Math.abs(source.m_123342_() - pos.m_123342_()) + Math.abs(source.m_123343_() - pos.m_123343_());
            light = Math.max(light, m_8055_(source).m_60791_() - distance);
        }
        return light;
    }

    /** Walks the blocks the segment crosses, in order, and stops at the first one the context collides with. */
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 d = ctx.to.m_82546_(ctx.from);
        double[] from = {ctx.from.f_82479_, ctx.from.f_82480_, ctx.from.f_82481_}, dir = {d.f_82479_, d.f_82480_, d.f_82481_};
        int[] cell = new int[3], step = new int[3];
        double[] next = new double[3], delta = new double[3];
        for (int a = 0; a < 3; a++) {
            cell[a] = (int) Math.floor(from[a]);
            step[a] = dir[a] > 0 ? 1 : -1;
            delta[a] = dir[a] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(dir[a]);
            next[a] = dir[a] == 0 ? Double.POSITIVE_INFINITY : (dir[a] > 0 ? cell[a] + 1 - from[a] : from[a] - cell[a]) * delta[a];
        }
        Direction[][] faces = {{Direction.EAST, Direction.WEST}, {Direction.UP, Direction.DOWN}, {Direction.SOUTH, Direction.NORTH}};
        Direction face = Direction.UP;
        double t = 0;
        while (t <= 1) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            BlockState state = m_8055_(pos);
            boolean fluid = ctx.fluid == ClipContext.Fluid.ANY && (state.m_60734_() == Blocks.f_49990_ || state.m_60734_() == Blocks.f_49991_);
            // Here any colliding block fills its whole cell, and the hit point is where the
            // segment enters that cell; the game clips against the block's actual shape.
            boolean hit = ctx.block == ClipContext.Block.COLLIDER ? state.hasCollision() : !state.m_60808_(this, pos).m_83281_();
            if (hit || fluid) return new BlockHitResult(ctx.from.m_82549_(d.m_82490_(t)), face, pos, false);
            int a = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[a];
            next[a] += delta[a];
            cell[a] += step[a];
            face = faces[a][step[a] > 0 ? 1 : 0];
        }
        return BlockHitResult.m_82426_(ctx.to, face, BlockPos.m_274561_(ctx.to.f_82479_, ctx.to.f_82480_, ctx.to.f_82481_));
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds++; }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles++; }

    /** Client and server share this world in the stand-in, so there is nobody to send the update to. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

    /** Stand-in only: one game tick of this world. */
    public void tick() {
        for (BlockEntity entity : new ArrayList<>(blockEntities.values())) {
            if (entity.m_58901_() || !(entity.m_58900_().m_60734_() instanceof EntityBlock block)) continue;
            tickBlockEntity(block.m_142354_(this, entity.m_58900_(), entity.m_58903_()), entity);
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }

    @SuppressWarnings("unchecked")
    private static <T extends BlockEntity> void tickBlockEntity(@Nullable BlockEntityTicker<T> ticker, BlockEntity entity) {
        if (ticker != null) ticker.m_155252_(entity.m_58904_(), entity.m_58899_(), entity.m_58900_(), (T) entity);
    }
}
