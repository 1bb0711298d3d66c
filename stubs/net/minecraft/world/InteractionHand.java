// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
