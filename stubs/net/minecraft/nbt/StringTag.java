// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.nbt;

public final class StringTag implements Tag {
    private final String value;

    private StringTag(String value) { this.value = value; }

    public static StringTag valueOf(String v) { return new StringTag(v); }
    public byte getId() { return TAG_STRING; }
    public String getAsString() { return value; }
    @Override public boolean equals(Object o) { return o instanceof StringTag s && s.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    /**
     * This quotes the value but does not escape it, unlike Minecraft's quoted and escaped form.
     */
    @Override public String toString() { return '"' + value + '"'; }
}
