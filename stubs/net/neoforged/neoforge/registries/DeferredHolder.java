// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    /**
     * Set only by DeferredRegister here; NeoForge binds lazily by looking the key up in the
     * registry.
     */
    @SuppressWarnings("unchecked")
    void bind(Object v) { value = (T) v; }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + key);
        return value;
    }

    @Override public R value() { return get(); }
    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
    @Override public boolean isBound() { return value != null; }
    public ResourceLocation getId() { return key.location(); }
    public ResourceKey<R> getKey() { return key; }
    @Override public boolean equals(Object o) { return o instanceof Holder<?> h && h.unwrapKey().map(key::equals).orElse(false); }
    @Override public int hashCode() { return key.hashCode(); }
}
