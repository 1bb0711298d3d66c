// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final List<Integer> dataIndexes = new ArrayList<>();
    public AbstractContainerMenu clientMenu;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

    public MenuType<?> getType() { return menuType; }
    protected void addDataSlots(ContainerData data) { for (int i = 0; i < data.getCount(); i++) { dataSlots.add(data); dataIndexes.add(i); } }
    public void setData(int id, int value) { dataSlots.get(id).set(dataIndexes.get(id), value); }
    /**
     * Values are copied straight into clientMenu in place of Minecraft's listeners and
     * synchronizer, and removed does nothing where Minecraft gives back the carried item.
     */
    public void broadcastChanges() { if (clientMenu != null) for (int i = 0; i < dataSlots.size(); i++) clientMenu.setData(i, dataSlots.get(i).get(dataIndexes.get(i))); }
    public boolean clickMenuButton(Player player, int id) { return false; }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    public void removed(Player player) {}
}
