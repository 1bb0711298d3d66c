// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.player;

public class Input {
    public float leftImpulse, forwardImpulse;
    public boolean up, down, left, right, jumping, shiftKeyDown;
}
