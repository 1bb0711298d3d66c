// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
    public static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");
    final Map<DataComponentType<?>, Object> components;
    private final Item craftingRemainingItem;

    /**
     * Components are copied without Minecraft's check that throws when a damageable item stacks
     * above one.
     */
    public Item(Properties properties) {
        components = new HashMap<>(properties.components);
        craftingRemainingItem = properties.craftingRemainingItem;
    }

    public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }
    @Override public Item asItem() { return this; }
    public String getDescriptionId() {
        ResourceLocation k = BuiltInRegistries.ITEM.getKey(this);
        return k == null ? "item.unregistered" : "item." + k.getNamespace() + "." + k.getPath();
    }
    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }
    public Item getCraftingRemainingItem() { return craftingRemainingItem; }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {}
    /**
     * Always 1 here; Minecraft reads the stack's tool component for the speed.
     */
    public float getDestroySpeed(ItemStack stack, BlockState state) { return 1.0F; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        /**
         * Only stack size and rarity are preset; Minecraft also presets empty lore, enchantments
         * and attribute modifiers and a zero repair cost, so those read as null here until set.
         */
        final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64, DataComponents.RARITY, Rarity.COMMON));
        Item craftingRemainingItem;

        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
        public Properties stacksTo(int n) { return component(DataComponents.MAX_STACK_SIZE, n); }
        public Properties durability(int n) { component(DataComponents.MAX_DAMAGE, n); component(DataComponents.MAX_STACK_SIZE, 1); return component(DataComponents.DAMAGE, 0); }
        public Properties rarity(Rarity r) { return component(DataComponents.RARITY, r); }
        public Properties craftRemainder(Item item) { craftingRemainingItem = item; return this; }
        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) { return component(DataComponents.JUKEBOX_PLAYABLE, song); }
        public Properties attributes(ItemAttributeModifiers modifiers) { return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers); }
    }
}
