// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.server;

import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final RegistryAccess registryAccess = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements;
    private final PotionBrewing potionBrewing;

    public MinecraftServer() {
        Bootstrap.bootStrap();
        ServerLifecycleHooks.handleServerAboutToStart(this);
        // Exactly these three levels are made here, whereas the real server creates its levels
        // from world settings during startup.
        for (ResourceKey<Level> k : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) levels.put(k, new ServerLevel(this, k));
        advancements = new ServerAdvancementManager(registryAccess);
        PotionBrewing.Builder builder = new PotionBrewing.Builder(FeatureFlags.DEFAULT_FLAGS);
        NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(builder));
        potionBrewing = builder.build();
    }

    public RegistryAccess registryAccess() { return registryAccess; }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public PlayerList getPlayerList() { return playerList; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public PotionBrewing potionBrewing() { return potionBrewing; }
    /**
     * Only ticks the levels; the real tick also handles players, connections and autosaves.
     */
    public void tickServer(BooleanSupplier hasTimeLeft) { for (ServerLevel level : levels.values()) level.tick(hasTimeLeft); }
}
