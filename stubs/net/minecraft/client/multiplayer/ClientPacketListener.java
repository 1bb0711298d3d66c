// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ClientPacketListener {
    private final ServerPlayer serverPlayer;

    public ClientPacketListener(ServerPlayer serverPlayer) { this.serverPlayer = serverPlayer; }

    /**
     * Hands the payload straight to the server side, with no network connection.
     */
    public void send(CustomPacketPayload payload) { NetworkRegistry.sendToServer(payload, serverPlayer); }
}
