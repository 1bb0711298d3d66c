// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();
    private boolean frozen;

    protected Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    public static <T> T register(Registry<? super T> registry, String id, T value) { return register(registry, ResourceLocation.parse(id), value); }
    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) { registry.add(id, value); return value; }
    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) { return registry.add(id, value); }

    private Holder.Reference<T> add(ResourceLocation id, T value) {
        if (frozen) throw new IllegalStateException("Registry is already frozen: " + key.location() + " (adding " + id + ")");
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + key.location());
        Holder.Reference<T> h = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, h);
        byValue.put(value, h);
        return h;
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> h = byId.get(id);
        if (h == null && defaultKey != null) h = byId.get(defaultKey);
        return h == null ? null : h.value();
    }

    public T get(ResourceKey<T> k) { return get(k.location()); }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h != null ? h.key().location() : defaultKey;
    }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> k) {
        Holder.Reference<T> h = byId.get(k.location());
        if (h == null) throw new IllegalStateException("Missing key in " + key.location() + ": " + k.location());
        return h;
    }

    /**
     * Tags merge here, so binding the same tag twice appends its holders, while Minecraft's
     * bindTags replaces the whole tag map.
     */
    public void bindTags(Map<TagKey<T>, List<Holder<T>>> add) { add.forEach((k, v) -> tags.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v)); }
    public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) { return tags.getOrDefault(tag, List.of()); }

    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    public Stream<T> stream() { return byId.values().stream().map(Holder::value); }
    public int size() { return byId.size(); }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    /**
     * freeze only sets the flag here, while Minecraft's also fails on holders that were never
     * bound.
     */
    public Registry<T> freeze() { frozen = true; return this; }
}
