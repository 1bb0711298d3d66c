// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.server.*;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, BlockPos.ZERO, 0.0F, profile); this.server = server; }

    public MinecraftServer getServer() { return server; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public PlayerAdvancements getAdvancements() { return advancements; }

    @Override public void tick() {
        super.tick();
        if (containerMenu != null && !containerMenu.stillValid(this)) closeContainer();
        if (containerMenu != null) containerMenu.broadcastChanges();
    }

    public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        // No open-screen packet is sent; when the client stub is bound to this player, its screen
        // is built directly and linked to the menu.
        Minecraft mc = Minecraft.getInstance();
        if (mc != null && mc.player != null && mc.serverPlayer == this) {
            MenuScreens.create(menu.getType(), mc, menu.containerId, provider.getDisplayName());
            menu.clientMenu = mc.player.containerMenu;
        }
        menu.broadcastChanges();
        return OptionalInt.of(containerCounter);
    }
}
