// Stand-in for Minecraft 1.21.1 (LorleFen build): plain working replacement, not the real one.
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
    public static final Registry<Block> BLOCK = make(Registries.BLOCK, "air");
    public static final Registry<Item> ITEM = make(Registries.ITEM, "air");
    public static final Registry<Fluid> FLUID = make(Registries.FLUID, "empty");
    public static final Registry<MobEffect> MOB_EFFECT = make(Registries.MOB_EFFECT, null);
    public static final Registry<Potion> POTION = make(Registries.POTION, null);
    public static final Registry<SoundEvent> SOUND_EVENT = make(Registries.SOUND_EVENT, null);
    /**
     * Entity types and villager professions have no default here, so an unknown id gives null,
     * while Minecraft's fall back to pig and none.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = make(Registries.ENTITY_TYPE, null);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make(Registries.BLOCK_ENTITY_TYPE, null);
    public static final Registry<VillagerProfession> VILLAGER_PROFESSION = make(Registries.VILLAGER_PROFESSION, null);
    public static final Registry<Attribute> ATTRIBUTE = make(Registries.ATTRIBUTE, null);
    public static final Registry<Feature<?>> FEATURE = make(Registries.FEATURE, null);

    static {
        // Structure, enchantment and jukebox song registries are built in here, while Minecraft
        // loads them from data packs as dynamic registries.
        for (ResourceKey<?> k : List.of(Registries.MENU, Registries.PARTICLE_TYPE, Registries.CREATIVE_MODE_TAB, Registries.POINT_OF_INTEREST_TYPE,
                Registries.ARMOR_MATERIAL, Registries.STRUCTURE, Registries.ENCHANTMENT, Registries.JUKEBOX_SONG)) make(ResourceKey.createRegistryKey(k.location()), null);
    }

    private static <T> Registry<T> make(ResourceKey<? extends Registry<T>> key, String def) {
        return Registry.register(REGISTRY, key.location(), new MappedRegistry<>(key, def == null ? null : ResourceLocation.withDefaultNamespace(def)));
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> lookup(ResourceKey<? extends Registry<? extends T>> key) { return (Registry<T>) REGISTRY.get(key.location()); }
}
