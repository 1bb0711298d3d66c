// Stand-in for NeoForge 21.1 FML: plain replacement, not the real one.
package net.neoforged.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    final Map<String, ModContainer> mods = new LinkedHashMap<>();
    final Set<String> others = new HashSet<>();

    public static ModList get() { return INSTANCE; }
    /**
     * Unlike NeoForge, ids in others are loaded without containers.
     */
    public boolean isLoaded(String modId) { return mods.containsKey(modId) || others.contains(modId); }
    public Optional<? extends ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }
}
