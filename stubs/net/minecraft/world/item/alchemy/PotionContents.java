// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item.alchemy;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.*;

/**
 * Unlike Minecraft's, holds no custom colour or custom effects.
 */
public record PotionContents(Optional<Holder<Potion>> potion) {
    public static ItemStack createItemStack(Item item, Holder<Potion> potion) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.of(potion)));
        return stack;
    }
    public boolean is(Holder<Potion> p) { return potion.isPresent() && potion.get().value() == p.value(); }
}
