// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    @SuppressWarnings("unchecked")
    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<E> r = (Registry<E>) root().get(key.location());
        // The message names only the location, where the game prints the whole key.
        if (r == null) throw new IllegalStateException("Missing registry: " + key.location());
        return r;
    }

    Registry<? extends Registry<?>> root();

    static Frozen fromRegistryOfRegistries(Registry<? extends Registry<?>> root) { return () -> root; }

    interface Frozen extends RegistryAccess {}
}
