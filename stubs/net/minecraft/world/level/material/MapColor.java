// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor COLOR_PINK = new MapColor(0xF27FA5);
    public final int col;

    private MapColor(int col) { this.col = col; }
}
