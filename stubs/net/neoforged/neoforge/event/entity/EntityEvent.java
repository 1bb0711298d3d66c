// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.Event;

public abstract class EntityEvent extends Event {
    private final Entity entity;

    public EntityEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }

    public static class Size extends EntityEvent {
        private final Pose pose;
        private EntityDimensions newSize;

        public Size(Entity entity, Pose pose, EntityDimensions size) { super(entity); this.pose = pose; newSize = size; }
        public Pose getPose() { return pose; }
        public EntityDimensions getNewSize() { return newSize; }
        public void setNewSize(EntityDimensions size) { newSize = size; }
    }
}
