// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final int width, height;
    private final int[] pixels;

    public NativeImage(int width, int height, boolean useCalloc) { this.width = width; this.height = height; pixels = new int[width * height]; }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getPixelRGBA(int x, int y) { return pixels[y * width + x]; }
    public void setPixelRGBA(int x, int y, int abgr) { pixels[y * width + x] = abgr; }

    public void writeToFile(File f) throws IOException {
        BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < pixels.length; i++) { int c = pixels[i]; bi.setRGB(i % width, i / width, c & 0xFF00FF00 | c >> 16 & 0xFF | (c & 0xFF) << 16); }
        ImageIO.write(bi, "png", f);
    }

    /**
     * Empty here; the real close frees the image's native memory.
     */
    @Override public void close() {}
}
