/*
 * Defines a network payload that carries an id, a sender name and PNG bytes, and registers a
 * single handler for both directions. A client sends the payload to the server. The server
 * rebuilds it with the sending player's name as the sender and sends it to every connected player.
 * Clients pass each copy they receive to ChatImageHandler.onReceive. All handling is queued onto
 * the main thread.
 */
package com.lorlefen;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * 截图载荷 - 客户端到服务端，服务端广播给客户端
 */
@EventBusSubscriber(modid = "lorlefen", bus = EventBusSubscriber.Bus.MOD)
public record ScreenshotPayload(String id, String sender, byte[] png) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ScreenshotPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("lorlefen", "screenshot"));

    /**
     * Fields are written and read in the order id, sender, png; both directions use this one
     * codec.
     */
    public static final StreamCodec<ByteBuf, ScreenshotPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, ScreenshotPayload::id,
            ByteBufCodecs.STRING_UTF8, ScreenshotPayload::sender,
            ByteBufCodecs.BYTE_ARRAY, ScreenshotPayload::png,
            ScreenshotPayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");

        registrar.playBidirectional(
                TYPE,
                STREAM_CODEC,
                (payload, context) -> {
                    // 主线程处理
                    context.enqueueWork(() -> {
                        // SERVERBOUND means this code is running on the server after a client
                        // upload; any other flow is a client receiving the broadcast.
                        if (context.flow() == PacketFlow.SERVERBOUND) {
                            // 服务端收到客户端上传 -> 转发给所有客户端
                            if (context.player() != null) {
                                // The sender string supplied by the client is discarded and
                                // replaced with the player's name. sendToAllPlayers also includes
                                // the uploader, so the uploader receives its own image back.
                                PacketDistributor.sendToAllPlayers(new ScreenshotPayload(
                                        payload.id(),
                                        context.player().getName().getString(),
                                        payload.png()));
                            }
                        } else {
                            // 客户端收到广播 -> 交给聊天处理器
                            ChatImageHandler.onReceive(payload);
                        }
                    });
                }
        );
    }
}
