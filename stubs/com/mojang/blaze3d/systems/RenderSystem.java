// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static final float[] shaderColor = {1, 1, 1, 1};

    public static void setShaderColor(float r, float g, float b, float a) { shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a; }
    public static float[] getShaderColor() { return shaderColor.clone(); }
    /**
     * Empty here; the real calls set OpenGL blend state.
     */
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static int maxSupportedTextureSize() { return 16384; }
}
