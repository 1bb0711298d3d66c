// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.Function;
import com.google.common.collect.ImmutableMap;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final List<S> states = new ArrayList<>();

    private StateDefinition(O owner, Collection<Property<?>> properties, Factory<O, S> factory) {
        List<ImmutableMap<Property<?>, Comparable<?>>> combos = List.of(ImmutableMap.of());
        for (Property<?> p : properties) {
            List<ImmutableMap<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (var c : combos) for (Comparable<?> v : p.getPossibleValues()) next.add(ImmutableMap.<Property<?>, Comparable<?>>builder().putAll(c).put(p, v).build());
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>();
        for (var c : combos) {
            S s = factory.create(owner, c);
            s.table = table;
            table.put(c, s);
            states.add(s);
        }
    }

    public List<S> getPossibleStates() { return states; }
    public S any() { return states.get(0); }

    public interface Factory<O, S> { S create(O owner, ImmutableMap<Property<?>, Comparable<?>> values); }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new TreeMap<>();

        public Builder(O owner) { this.owner = owner; }

        /**
         * Only duplicate names are rejected; the game also checks name format and demands at least
         * two values.
         */
        public Builder<O, S> add(Property<?>... props) {
            for (Property<?> p : props) if (properties.put(p.getName(), p) != null) throw new IllegalArgumentException(owner + " has duplicate property " + p);
            return this;
        }

        /**
         * The defaultState function is ignored here.
         */
        public StateDefinition<O, S> create(Function<O, S> defaultState, Factory<O, S> factory) { return new StateDefinition<>(owner, properties.values(), factory); }
    }
}
