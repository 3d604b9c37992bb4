// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) { f_60439_ = properties; }

    /** Removal hook, called by the level after this block's state was replaced: drops the block entity. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        if (state.m_155947_() && newState.m_60734_() != state.m_60734_()) level.m_46747_(pos);
    }

    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        boolean hasCollision = true, canOcclude = true, replaceable, isAir, ignitedByLava;
        public float destroyTime;
        VoxelShape shape = Shapes.m_83144_();
        NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        StatePredicate isRedstoneConductor = (s, l, p) -> s.isSolid(), isSuffocating = (s, l, p) -> s.isSolid();

        public static Properties m_284310_() { return new Properties(); }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties from = block.f_60439_, p = new Properties();
            p.hasCollision = from.hasCollision; p.canOcclude = from.canOcclude; p.replaceable = from.replaceable;
            p.isAir = from.isAir; p.ignitedByLava = from.ignitedByLava; p.destroyTime = from.destroyTime;
            p.shape = from.shape; p.instrument = from.instrument; p.lightEmission = from.lightEmission;
            p.isRedstoneConductor = from.isRedstoneConductor; p.isSuffocating = from.isSuffocating;
            return p;
        }

        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_280170_() { replaceable = true; return this; }
        public Properties m_60996_() { isAir = true; return this; }
        public Properties m_278183_() { ignitedByLava = true; return this; }
        /**
         * Only the hardness is set here, whereas the game's single-argument strength also sets
         * explosion resistance to the same value.
         */
        public Properties m_60978_(float hardness) { destroyTime = hardness; return this; }
        public Properties m_60966_() { return m_60978_(0.0F); }
        public Properties m_280658_(NoteBlockInstrument i) { instrument = i; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        public Properties m_60924_(StatePredicate p) { isRedstoneConductor = p; return this; }
        public Properties m_60960_(StatePredicate p) { isSuffocating = p; return this; }
        /** Stand-in only: the outline shape, which in the game comes from the block's class. */
        public Properties shape(VoxelShape s) { shape = s; return this; }
    }
}
