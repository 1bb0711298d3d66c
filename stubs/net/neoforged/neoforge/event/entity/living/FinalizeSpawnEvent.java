// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.neoforged.neoforge.event.entity.EntityEvent;

public class FinalizeSpawnEvent extends EntityEvent {
    private final MobSpawnType spawnType;

    public FinalizeSpawnEvent(Mob mob, MobSpawnType spawnType) { super(mob); this.spawnType = spawnType; }
    public MobSpawnType getSpawnType() { return spawnType; }
}
