// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> extends Registry<T> {
    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { super(key, null); }
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) { super(key, defaultKey); }
}
