// Stand-in for net.minecraft.world.entity.projectile.ThrowableProjectile (Minecraft 1.20.1): each tick it looks along
// its motion for the first block it would hit, hits it, then moves; the motion loses 1% and falls 0.03 a tick.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
        HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        m_20256_(m_20184_().m_82490_(0.99).m_82520_(0, -0.03, 0));
    }
}
