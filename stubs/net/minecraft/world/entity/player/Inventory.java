// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.*;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public int getContainerSize() { return items.size() + armor.size() + offhand.size(); }
    public ItemStack getItem(int i) { return i < 36 ? items.get(i) : i < 40 ? armor.get(i - 36) : offhand.get(0); }
    public ItemStack getSelected() { return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY; }
    /**
     * Unlike Minecraft, the selected and offhand slots get no priority: matching main slots fill
     * first, then empty ones, in index order.
     */
    public boolean add(ItemStack stack) {
        int before = stack.getCount();
        for (ItemStack s : items)
            if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) {
                int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
                if (n > 0) { s.grow(n); stack.shrink(n); }
            }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) if (items.get(i).isEmpty()) items.set(i, stack.split(stack.getMaxStackSize()));
        return stack.getCount() < before;
    }
}
