// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryBuilder<T> {
    private final ResourceKey<? extends Registry<T>> key;

    public RegistryBuilder(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    /**
     * Registers straight into the root registry; NeoForge does that through NewRegistryEvent.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Registry<T> create() { return Registry.register((Registry) BuiltInRegistries.REGISTRY, key.location(), new MappedRegistry<>(key)); }
}
