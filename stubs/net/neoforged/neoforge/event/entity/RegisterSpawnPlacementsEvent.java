// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;

public class RegisterSpawnPlacementsEvent extends Event {
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.SpawnPredicate<T> old = SpawnPlacements.getPredicate(type);
        SpawnPlacements.register(type, placement, heightmap, old == null || operation == Operation.REPLACE ? predicate
                : (t, l, s, p, r) -> operation == Operation.AND ? old.test(t, l, s, p, r) && predicate.test(t, l, s, p, r) : old.test(t, l, s, p, r) || predicate.test(t, l, s, p, r));
    }

    public enum Operation { REPLACE, OR, AND }
}
