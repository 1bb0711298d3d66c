// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {}
