// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static ItemEnchantments updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> change) {
        // Minecraft picks STORED_ENCHANTMENTS for books and skips stacks lacking the component.
        ItemEnchantments.Mutable m = new ItemEnchantments.Mutable(stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
        change.accept(m);
        stack.set(DataComponents.ENCHANTMENTS, m.toImmutable());
        return m.toImmutable();
    }
}
