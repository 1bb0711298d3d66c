// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public int width, height;

    public RenderTarget(int width, int height) { this.width = width; this.height = height; }
}
