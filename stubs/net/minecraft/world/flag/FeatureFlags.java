// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlagSet DEFAULT_FLAGS = FeatureFlagSet.of();
}
