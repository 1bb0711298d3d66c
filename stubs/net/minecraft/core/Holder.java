// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();
    Optional<ResourceKey<T>> unwrapKey();

    default boolean isBound() { return true; }
    default boolean is(ResourceKey<T> key) { return unwrapKey().filter(key::equals).isPresent(); }
    default boolean is(Holder<T> other) { return this == other || (unwrapKey().isPresent() ? unwrapKey().equals(other.unwrapKey()) : value() == other.value()); }

    /**
     * This stub checks tags by value, so even a direct holder can be in a tag, whereas Minecraft's
     * direct holders are never in one.
     */
    default boolean is(TagKey<T> tag) {
        Registry<T> r = BuiltInRegistries.lookup(tag.registry());
        if (r != null) for (Holder<T> h : r.getTagOrEmpty(tag)) if (h.value() == value()) return true;
        return false;
    }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
    }

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
    }
}
