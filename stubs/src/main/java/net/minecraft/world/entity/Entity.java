// Stand-in for net.minecraft.world.entity.Entity (Minecraft 1.20.1): position, rotation, motion, removal and ticking.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }

    private final EntityType<?> type;
    private Level level;
    private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
    private float xRot, yRot;
    private boolean shiftKeyDown;
    @Nullable
    private RemovalReason removalReason;
    protected float eyeHeight;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.eyeHeight = type == null ? 0.0F : type.m_20679_() * 0.85F;
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    @Nullable
    public MinecraftServer m_20194_() { return level.m_7654_(); }

    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20182_() { return position; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public float m_20192_() { return eyeHeight; }
    public double m_20188_() { return position.f_82480_ + eyeHeight; }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    public float m_146909_() { return xRot; }
    public float m_146908_() { return yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }

    /** The unit vector the entity looks along, from its rotation in degrees. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public Vec3 m_20156_() { return m_20154_(); }

    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }

    public Component m_7755_() { return Component.m_237113_(String.valueOf(type)); }
    /**
     * Returns the plain name, where the game also adds team formatting and a hover event.
     */
    public Component m_5446_() { return m_7755_(); }

    /**
     * A later call replaces the reason, where the game's setRemoved keeps the first reason and
     * also tells the level the entity has left.
     */
    public void m_142687_(RemovalReason reason) { removalReason = reason; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public boolean m_213877_() { return removalReason != null; }

    /** One tick: an entity that fell 64 blocks below the world's floor (y -64) is discarded. */
    public void m_8119_() {
        if (position.f_82480_ < -128) m_146870_();
    }

    public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }
}
