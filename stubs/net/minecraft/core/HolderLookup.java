// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    interface Provider {
        default <T> Holder.Reference<T> holderOrThrow(ResourceKey<T> key) { return BuiltInRegistries.<T>lookup(key.registryKey()).getHolderOrThrow(key); }
    }
}
