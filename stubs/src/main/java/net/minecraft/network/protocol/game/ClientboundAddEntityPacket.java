// Stand-in for net.minecraft.network.protocol.game.ClientboundAddEntityPacket (Minecraft 1.20.1): what a client needs to
// spawn an entity.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    public final EntityType<?> type;
    public final Vec3 position;

    public ClientboundAddEntityPacket(Entity entity) {
        this.type = entity.m_6095_();
        this.position = entity.m_20182_();
    }
}
