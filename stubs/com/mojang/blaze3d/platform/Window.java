// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package com.mojang.blaze3d.platform;

public class Window {
    private final int width, height, guiScale;

    public Window(int width, int height, int guiScale) { this.width = width; this.height = height; this.guiScale = guiScale; }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    /**
     * Truncates here; Minecraft rounds a fractional scaled size up.
     */
    public int getGuiScaledWidth() { return width / guiScale; }
    public int getGuiScaledHeight() { return height / guiScale; }
}
