/*
 * Runs the mod from a plain main method. It loads mods for the client side, builds a server with
 * one new player, places that player, and joins the client to the integrated server. It then
 * prints each chat message the player received and the sizes of the block and item registries.
 */
package example;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** Boots the stand-in client and its integrated server with LorleFen, joins one player, prints what came back. */
public class Example {
    public static void main(String[] args) {
        // Mods load before the server exists, so the registry sizes printed at the end include
        // what loading registered.
        ModLoader.load(Dist.CLIENT, List.of());
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), "Dreamer"));
        server.getPlayerList().placeNewPlayer(player);
        Minecraft.getInstance().joinIntegrated(server, player);
        // Only messages gathered while the player was placed and joined appear here.
        for (Component message : player.messages) System.out.println("chat: " + message.getString());
        System.out.println("blocks registered: " + BuiltInRegistries.BLOCK.size());
        System.out.println("items registered: " + BuiltInRegistries.ITEM.size());
    }
}
