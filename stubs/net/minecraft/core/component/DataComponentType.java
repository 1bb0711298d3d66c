// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.core.component;

public final class DataComponentType<T> {}
