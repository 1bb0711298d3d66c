// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    AttributeSupplier(Map<Attribute, Double> values) { this.values = Map.copyOf(values); }

    public AttributeInstance createInstance(Holder<Attribute> a) {
        if (!values.containsKey(a.value())) return null;
        AttributeInstance i = new AttributeInstance(a);
        i.setBaseValue(values.get(a.value()));
        return i;
    }
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();

        public Builder add(Holder<Attribute> a) { return add(a, a.value().getDefaultValue()); }
        public Builder add(Holder<Attribute> a, double value) { values.put(a.value(), value); return this; }
        public AttributeSupplier build() { return new AttributeSupplier(values); }
    }
}
