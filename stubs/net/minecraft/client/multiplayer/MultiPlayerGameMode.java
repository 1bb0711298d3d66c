// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        ServerPlayer sp = minecraft.serverPlayer;
        AbstractContainerMenu menu = sp.containerMenu;
        // Applied to the server menu directly; Minecraft sends a packet instead.
        if (menu != null && menu.containerId == containerId && menu.stillValid(sp) && menu.clickMenuButton(sp, buttonId)) menu.broadcastChanges();
    }
}
