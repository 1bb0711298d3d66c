// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final List<ItemStack> items;

    private Ingredient(List<ItemStack> items) { this.items = items; }
    public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(i -> new ItemStack(i)).toList()); }
    /**
     * An empty ingredient matches nothing here; Minecraft's matches an empty stack.
     */
    @Override public boolean test(ItemStack stack) { return stack != null && items.stream().anyMatch(i -> stack.is(i.getItem())); }
}
