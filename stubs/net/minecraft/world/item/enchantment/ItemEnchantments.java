// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.Holder;

/**
 * Carries no showInTooltip flag, unlike Minecraft's, so equality compares levels only.
 */
public class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    private final Map<Holder<Enchantment>, Integer> enchantments;

    ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) { this.enchantments = enchantments; }

    public int getLevel(Holder<Enchantment> e) {
        for (Map.Entry<Holder<Enchantment>, Integer> x : enchantments.entrySet()) if (x.getKey().value() == e.value()) return x.getValue();
        return 0;
    }
    public Set<Holder<Enchantment>> keySet() { return Collections.unmodifiableSet(enchantments.keySet()); }
    public boolean isEmpty() { return enchantments.isEmpty(); }
    @Override public boolean equals(Object o) { return o instanceof ItemEnchantments i && i.enchantments.equals(enchantments); }
    @Override public int hashCode() { return enchantments.hashCode(); }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> map;

        public Mutable(ItemEnchantments e) { map = new LinkedHashMap<>(e.enchantments); }
        public void set(Holder<Enchantment> e, int level) {
            map.keySet().removeIf(k -> k.value() == e.value());
            if (level > 0) map.put(e, Math.min(level, 255));
        }
        public void upgrade(Holder<Enchantment> e, int level) { if (level > toImmutable().getLevel(e)) set(e, level); }
        public void removeIf(Predicate<Holder<Enchantment>> p) { map.keySet().removeIf(p); }
        public ItemEnchantments toImmutable() { return new ItemEnchantments(new LinkedHashMap<>(map)); }
    }
}
