// Stand-in for net.minecraftforge.registries.ForgeRegistry (Forge 47): names to values and back. A defaulted registry
// answers its default value for an unknown name.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    @Nullable
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    ForgeRegistry(String name, @Nullable String defaultKey) {
        this.key = ResourceKey.m_135788_(new ResourceLocation(name));
        this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey);
    }

    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    public void register(ResourceLocation name, V value) {
        if (byName.putIfAbsent(name, value) != null) throw new IllegalStateException("Duplicate registration " + name + " in " + key);
        byValue.put(value, name);
    }

    @Nullable
    public V getValue(ResourceLocation name) {
        Blocks.bootstrap();
        V value = byName.get(name);
        return value != null || defaultKey == null ? value : byName.get(defaultKey);
    }

    @Nullable
    public ResourceLocation getKey(V value) { return byValue.get(value); }

    public boolean containsKey(ResourceLocation name) { return byName.containsKey(name); }

    /**
     * Live view of the map here; Forge returns an unmodifiable set.
     */
    public Collection<V> getValues() { return byName.values(); }
}
