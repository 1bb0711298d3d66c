// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.network.chat;

public record TextColor(int value) {
    public int getValue() { return value; }
}
