// Stand-in for Minecraft 1.21.1 (LorleFen build): plain working replacement, not the real one.
package net.minecraft;

public enum ChatFormatting {
    LIGHT_PURPLE('d', 0xFF55FF);

    private final char code;
    private final int color;

    ChatFormatting(char code, int color) {
        this.code = code;
        this.color = color;
    }

    public Integer getColor() { return color; }
    @Override public String toString() { return "\u00a7" + code; }
}
