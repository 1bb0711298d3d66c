// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
    record Entry(StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler) {}
    private record Context(PacketFlow flow, Player player) implements IPayloadContext {
        /**
         * Runs the task at once on the calling thread, whereas NeoForge queues it on the main
         * thread.
         */
        public CompletableFuture<Void> enqueueWork(Runnable task) { task.run(); return CompletableFuture.completedFuture(null); }
    }
    public record Sent(ServerPlayer target, CustomPacketPayload payload) {}

    static final Map<ResourceLocation, Entry> PAYLOADS = new HashMap<>();
    public static final List<Sent> SENT_TO_CLIENTS = new ArrayList<>();

    public static void sendToServer(CustomPacketPayload payload, ServerPlayer sender) { deliver(payload, new Context(PacketFlow.SERVERBOUND, sender)); }

    public static void sendToClient(CustomPacketPayload payload, ServerPlayer target) {
        SENT_TO_CLIENTS.add(new Sent(target, payload));
        if (ModLoader.getDist() == Dist.CLIENT) Client.receive(payload, target);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(CustomPacketPayload payload, IPayloadContext context) {
        Entry e = PAYLOADS.get(payload.type().id());
        StreamCodec codec = e.codec;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
        // The payload is encoded and decoded through an in-memory buffer, so the handler receives
        // a codec copy, not the sent object.
        codec.encode(buf, payload);
        ((IPayloadHandler) e.handler).handle((CustomPacketPayload) codec.decode(buf), context);
    }

    private static final class Client {
        static void receive(CustomPacketPayload payload, ServerPlayer target) {
            Player p = net.minecraft.client.Minecraft.getInstance().player;
            if (p != null && p.getUUID().equals(target.getUUID())) deliver(payload, new Context(PacketFlow.CLIENTBOUND, p));
        }
    }
}
