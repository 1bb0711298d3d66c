// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return TAG_COMPOUND; }

    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public void remove(String key) { tags.remove(key); }
    /**
     * This copy is shallow, so nested list and compound tags are shared with the original, while
     * Minecraft's copy deep-copies every child.
     */
    public CompoundTag copy() { CompoundTag c = new CompoundTag(); c.tags.putAll(tags); return c; }

    public void putInt(String k, int v) { put(k, new NumericTag(v, TAG_INT)); }
    public void putLong(String k, long v) { put(k, new NumericTag(v, TAG_LONG)); }
    public void putBoolean(String k, boolean v) { put(k, new NumericTag((byte) (v ? 1 : 0), TAG_BYTE)); }
    public void putString(String k, String v) { put(k, StringTag.valueOf(v)); }

    private NumericTag num(String k) { return tags.get(k) instanceof NumericTag n ? n : new NumericTag(0, TAG_INT); }
    public int getInt(String k) { return num(k).getAsInt(); }
    public long getLong(String k) { return num(k).getAsLong(); }
    public boolean getBoolean(String k) { return getInt(k) != 0; }
    public String getString(String k) { return tags.get(k) instanceof StringTag s ? s.getAsString() : ""; }

    public ListTag getList(String k, int type) {
        return tags.get(k) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == type) ? l : new ListTag();
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
