// Stand-in for Minecraft 1.21.1 (LorleFen build): plain working replacement, not the real one.
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private final Number value;
    private final byte id;

    NumericTag(Number value, byte id) {
        this.value = value;
        this.id = id;
    }

    public byte getId() { return id; }
    public int getAsInt() { return value.intValue(); }
    public long getAsLong() { return value.longValue(); }
    @Override public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    /**
     * Omits the type suffix the game adds, such as 5L for a long.
     */
    @Override public String toString() { return String.valueOf(value); }
}
