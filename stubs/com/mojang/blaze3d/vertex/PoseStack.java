// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;

public class PoseStack {
    private final ArrayDeque<float[]> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new float[]{0, 0, 1, 1}); }

    public float[] last() { return stack.peek(); }
    public void pushPose() { stack.push(last().clone()); }
    public void popPose() { stack.pop(); }
    /**
     * z is ignored, unlike Minecraft, which translates z.
     */
    public void translate(float x, float y, float z) { float[] p = last(); p[0] += x * p[2]; p[1] += y * p[3]; }
}
