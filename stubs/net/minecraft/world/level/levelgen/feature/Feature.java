// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    protected final Codec<FC> codec;

    public Feature(Codec<FC> codec) { this.codec = codec; }
    public abstract boolean place(FeaturePlaceContext<FC> context);
}
