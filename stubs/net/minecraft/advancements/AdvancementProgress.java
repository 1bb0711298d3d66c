// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdvancementProgress {
    private final Map<String, Boolean> criteria = new LinkedHashMap<>();

    public void update(Advancement advancement) {
        criteria.keySet().retainAll(advancement.criteria().keySet());
        for (String c : advancement.criteria().keySet()) criteria.putIfAbsent(c, false);
    }

    public boolean grantProgress(String criterion) { return criteria.replace(criterion, false, true); }
    /**
     * Needs every criterion; Minecraft tests its any-of requirement groups instead.
     */
    public boolean isDone() { return !criteria.isEmpty() && !criteria.containsValue(false); }
    @Override public String toString() { return "AdvancementProgress" + criteria; }
}
