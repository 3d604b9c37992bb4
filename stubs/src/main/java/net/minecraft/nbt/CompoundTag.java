// Stand-in for net.minecraft.nbt.CompoundTag (Minecraft 1.20.1): only what the mod calls.
// Values are kept as Java objects (nested tags, String, Number, int[]); a missing key reads as the game's default.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public byte m_7060_() { return 10; }

    public void m_128359_(String key, String value) { values.put(key, value); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128344_(String key, byte value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public void m_128350_(String key, float value) { values.put(key, value); }
    /**
     * Copies the array, where the game's putIntArray keeps the caller's array inside its tag.
     */
    public void m_128385_(String key, int[] value) { values.put(key, value.clone()); }
    public void m_128408_(String key, List<Integer> value) {
        values.put(key, value.stream().mapToInt(Integer::intValue).toArray());
    }
    public Tag m_128365_(String key, Tag value) { values.put(key, value); return value; }

    public boolean m_128441_(String key) { return values.containsKey(key); }
    public Set<String> m_128431_() { return values.keySet(); }
    public void m_128473_(String key) { values.remove(key); }

    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public int m_128451_(String key) { return number(key).intValue(); }
    public byte m_128445_(String key) { return number(key).byteValue(); }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public int[] m_128465_(String key) { return values.get(key) instanceof int[] a ? a : new int[0]; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type) ? l : new ListTag();
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v instanceof int[] a ? a.clone() : v));
        return copy;
    }

    /**
     * Compares printed text, so a byte 1 and an int 1 under one key count as equal, while the same
     * entries put in another order do not; the game's CompoundTag compares its map of typed tags.
     */
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public String toString() {
        StringBuilder s = new StringBuilder("{");
        values.forEach((k, v) -> s.append(s.length() > 1 ? "," : "").append(k).append(':')
                .append(v instanceof int[] a ? java.util.Arrays.toString(a) : v instanceof String str ? '"' + str + '"' : v));
        return s.append('}').toString();
    }
}
