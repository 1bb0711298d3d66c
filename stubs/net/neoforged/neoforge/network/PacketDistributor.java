// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class PacketDistributor {
    public static void sendToAllPlayers(CustomPacketPayload payload) {
        // Delivers per player through NetworkRegistry.sendToClient, not over the network.
        for (ServerPlayer p : ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers()) NetworkRegistry.sendToClient(payload, p);
    }
}
