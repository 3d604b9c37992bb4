package com.privatra.hole_filler_mod.data;

import java.util.LinkedHashMap;
import java.util.Vector;

import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * The claimed chunks of the world, saved with the overworld under "hole_filler_mod". Each claim
 * maps a chunk, kept as Vec3i(chunkX, 0, chunkZ), to the name of the player who owns it.
 */
public class HFMSavedData extends SavedData
{
    /**
     * The instance last loaded or created by a caller's computeIfAbsent. GetOwner is static, so
     * it reads this one.
     */
    private static HFMSavedData current;
    private final LinkedHashMap<Vec3i, String> owners = new LinkedHashMap<>();

    public static HFMSavedData Create()
    {
        current = new HFMSavedData();
        return current;
    }

    public static HFMSavedData Load(CompoundTag tag)
    {
        HFMSavedData data = Create();
        ListTag list = tag.m_128437_("chunks", Tag.f_178203_);
        for (int i = 0; i < list.size(); i++)
        {
            CompoundTag claim = list.m_128728_(i);
            data.owners.put(new Vec3i(claim.m_128451_("x"), 0, claim.m_128451_("z")), claim.m_128461_("owner"));
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag)
    {
        ListTag list = new ListTag();
        owners.forEach((chunk, owner) -> {
            CompoundTag claim = new CompoundTag();
            claim.m_128405_("x", chunk.m_123341_());
            claim.m_128405_("z", chunk.m_123343_());
            claim.m_128359_("owner", owner);
            list.add(claim);
        });
        tag.m_128365_("chunks", list);
        return tag;
    }

    static Vec3i ChunkOf(Vec3i pos)
    {
        return new Vec3i(pos.m_123341_() >> 4, 0, pos.m_123343_() >> 4);
    }

    /**
     * Claims (value true) or releases the chunk holding pos for name. A chunk another player owns
     * is left as it is.
     */
    public String UpdateChunk(String name, Vec3i pos, boolean value)
    {
        Vec3i chunk = ChunkOf(pos);
        String owner = owners.get(chunk);
        if (owner != null && !owner.equals(name))
            return "This chunk is owned by " + owner;

        if (value)
            owners.put(chunk, name);
        else
            owners.remove(chunk);
        m_77762_();
        return value ? "You have claimed this chunk" : "You have unclaimed this chunk";
    }

    public String ClearAllPlayerChunks(String name)
    {
        owners.values().removeIf(name::equals);
        m_77762_();
        return "All of " + name + "'s chunks have been unclaimed";
    }

    public void ClearAllChunks()
    {
        owners.clear();
        m_77762_();
    }

    /**
     * Null when the chunk holding pos is unclaimed, or when no data has been loaded yet (the
     * client).
     */
    public static String GetOwner(Vec3i pos)
    {
        return current == null ? null : current.owners.get(ChunkOf(pos));
    }

    public Vector<Vec3i> GetChunks(String owner)
    {
        Vector<Vec3i> chunks = new Vector<>();
        owners.forEach((chunk, name) -> {
            if (name.equals(owner))
                chunks.add(chunk);
        });
        return chunks;
    }
}
