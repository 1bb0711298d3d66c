/*
 * boot is synchronized and returns once server is set, so every test class that calls it shares
 * one server, overworld and first player. The mods load before the server is built, and join and
 * granted need boot to have run first.
 */
package com.lorlefen;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** Starts the mod as the host does (client with its integrated server, JEI, Jade and Mekanism present) once per JVM. */
final class TestGame {
    static MinecraftServer server;
    static ServerLevel level;
    static ServerPlayer player;

    static synchronized void boot() {
        if (server != null) return;
        ModLoader.load(Dist.CLIENT, List.of("jei", "jade", "mekanism"));
        server = new MinecraftServer();
        level = server.overworld();
        player = join("Dreamer");
        Minecraft.getInstance().joinIntegrated(server, player);
    }

    static ServerPlayer join(String name) {
        // Each player gets its own random profile id whatever name it is given.
        ServerPlayer p = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), name));
        server.getPlayerList().placeNewPlayer(p);
        return p;
    }

    static boolean granted(ServerPlayer p, String id) {
        // Looks up lorlefen:<id> among the server's advancements and reports whether this player's
        // progress on it is done.
        return p.getAdvancements().getOrStartProgress(server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("lorlefen", id))).isDone();
    }
}
