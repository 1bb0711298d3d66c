// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    public final Map<String, SavedData> cache = new HashMap<>();
    public final Map<String, CompoundTag> saved = new HashMap<>();
    private final HolderLookup.Provider registries;

    public DimensionDataStorage(HolderLookup.Provider registries) { this.registries = registries; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, n -> saved.containsKey(n) ? factory.deserializer().apply(saved.get(n), registries) : factory.constructor().get());
    }

    /**
     * Keeps tags in the saved map, not files, and unlike the game writes clean data not yet saved.
     */
    public void save() {
        cache.forEach((name, data) -> {
            if (data.isDirty() || !saved.containsKey(name)) saved.put(name, data.save(new CompoundTag(), registries));
            data.setDirty(false);
        });
    }
}
