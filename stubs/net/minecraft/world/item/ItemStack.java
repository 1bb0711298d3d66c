// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> patch = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public ItemStack split(int n) { int k = Math.min(n, getCount()); ItemStack r = copyWithCount(k); shrink(k); return r; }
    public ItemStack copy() { return copyWithCount(getCount()); }
    public ItemStack copyWithCount(int c) {
        if (isEmpty()) return EMPTY;
        ItemStack r = new ItemStack(item, c);
        r.patch.putAll(patch);
        return r;
    }
    public boolean is(Item i) { return getItem() == i; }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) (patch.containsKey(type) ? patch.get(type) : isEmpty() ? null : item.components.get(type)); }
    public <T> T getOrDefault(DataComponentType<T> type, T def) { T v = get(type); return v == null ? def : v; }
    public <T> T set(DataComponentType<T> type, T value) { T old = get(type); if (this != EMPTY) patch.put(type, value); return old; }

    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public boolean isDamageableItem() { return get(DataComponents.MAX_DAMAGE) != null && get(DataComponents.DAMAGE) != null; }
    public int getDamageValue() { return Math.max(0, Math.min(getOrDefault(DataComponents.DAMAGE, 0), getMaxDamage())); }
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage()))); }
    /**
     * Adds the raw amount with no Unbreaking or other enchantment reducing it, unlike Minecraft.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!isDamageableItem() || entity instanceof Player p && p.isCreative()) return;
        int d = getDamageValue() + amount;
        setDamageValue(d);
        if (d >= getMaxDamage()) { shrink(1); setDamageValue(0); }
    }

    public boolean hurtEnemy(LivingEntity target, Player attacker) { return getItem().hurtEnemy(this, target, attacker); }
    public void postHurtEnemy(LivingEntity target, Player attacker) { getItem().postHurtEnemy(this, target, attacker); }
    public float getDestroySpeed(BlockState state) { return getItem().getDestroySpeed(this, state); }
    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }

    public int getEnchantmentLevel(Holder<Enchantment> e) { return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(e); }
    public void enchant(Holder<Enchantment> e, int level) { EnchantmentHelper.updateEnchantments(this, m -> m.upgrade(e, level)); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && a.patch.equals(b.patch); }
    @Override public String toString() { return getCount() + " " + getItem(); }
}
