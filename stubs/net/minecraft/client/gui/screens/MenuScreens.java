// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    /**
     * A repeat registration silently replaces the old one here; Minecraft throws instead.
     */
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) { SCREENS.put(type, constructor); }

    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft mc, int containerId, Component title) {
        ScreenConstructor<T, ?> c = (ScreenConstructor<T, ?>) SCREENS.get(type);
        // An unregistered type is skipped silently; Minecraft logs a warning.
        if (c != null) c.fromPacket(title, type, mc, containerId);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        default void fromPacket(Component title, MenuType<T> type, Minecraft mc, int containerId) {
            U screen = create(type.create(containerId, mc.player.getInventory()), mc.player.getInventory(), title);
            mc.player.containerMenu = screen.getMenu();
            mc.setScreen(screen);
        }

        U create(T menu, Inventory inventory, Component title);
    }
}
