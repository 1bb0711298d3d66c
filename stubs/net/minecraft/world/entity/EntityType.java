// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

public class EntityType<T extends Entity> {
    public static final EntityType<Blaze> BLAZE = register("blaze", Builder.of(Blaze::new, MobCategory.MONSTER).sized(0.6F, 1.8F));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<Villager> VILLAGER = register("villager", Builder.of(Villager::new, MobCategory.MISC).sized(0.6F, 1.95F));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of((t, l) -> null, MobCategory.MISC).sized(0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions) { this.factory = factory; this.category = category; this.dimensions = dimensions; }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) { return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, builder.build(id)); }

    public T create(Level level) { return factory.create(this, level); }
    /**
     * Unlike Minecraft, this stub sets no random rotation and never calls finalizeSpawn on the
     * mob; it only posts the spawn event and then adds the entity.
     */
    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
        T e = create(level);
        if (e == null) return null;
        e.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        if (e instanceof Mob mob) NeoForge.EVENT_BUS.post(new FinalizeSpawnEvent(mob, spawnType));
        level.addFreshEntity(e);
        return e;
    }
    public MobCategory getCategory() { return category; }
    public EntityDimensions getDimensions() { return dimensions; }
    public String getDescriptionId() {
        ResourceLocation k = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return k == null ? "entity.unregistered" : "entity." + k.getNamespace() + "." + k.getPath();
    }
    public Component getDescription() { return Component.translatable(getDescriptionId()); }
    @Override public String toString() { return getDescriptionId(); }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> sized(float width, float height) { dimensions = EntityDimensions.scalable(width, height); return this; }
        public EntityType<T> build(String id) { return new EntityType<>(factory, category, dimensions); }
    }
}
