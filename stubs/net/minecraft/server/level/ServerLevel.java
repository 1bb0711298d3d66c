// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage(registryAccess());
    private final StructureManager structureManager = new StructureManager();
    /**
     * Records each call for inspection; the real level sends packets and keeps no such list.
     */
    public final List<SentParticles> sentParticles = new ArrayList<>();

    public record SentParticles(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {}

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension, false); this.server = server; }

    @Override public MinecraftServer getServer() { return server; }
    @Override public ServerLevel getLevel() { return this; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public StructureManager structureManager() { return structureManager; }
    public void addNewPlayer(ServerPlayer player) { addFreshEntity(player); }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        sentParticles.add(new SentParticles(type, x, y, z, count, xDist, yDist, zDist, speed));
        return (int) entities.stream().filter(e -> e instanceof ServerPlayer && e.distanceToSqr(x, y, z) < 1024).count();
    }

    public StructureStart addStructureStart(Structure structure, BoundingBox... pieces) {
        StructureStart start = new StructureStart(structure, Arrays.stream(pieces).map(StructurePiece::new).toList());
        structureManager.starts.add(start);
        return start;
    }

    /**
     * Scans only starts from addStructureStart and ignores skipKnownStructures; the real search
     * uses the chunk generator.
     */
    public BlockPos findNearestMapStructure(TagKey<Structure> tag, BlockPos pos, int radius, boolean skipKnownStructures) {
        BlockPos best = null;
        for (StructureStart s : structureManager.starts) {
            if (!s.isValid() || !Holder.direct(s.getStructure()).is(tag)) continue;
            BlockPos c = s.getPieces().get(0).getBoundingBox().getCenter();
            long dx = c.getX() - pos.getX(), dz = c.getZ() - pos.getZ();
            if (Math.max(Math.abs(dx), Math.abs(dz)) <= radius * 16L && (best == null || dx * dx + dz * dz < sq(best, pos))) best = c;
        }
        return best;
    }

    private static long sq(BlockPos a, BlockPos b) { long dx = a.getX() - b.getX(), dz = a.getZ() - b.getZ(); return dx * dx + dz * dz; }

    public void tick(BooleanSupplier hasTimeLeft) {
        // Only advances time and ticks entities and block entities; the real tick does far more.
        dayTime++;
        tickBlockEntities();
        tickEntities();
    }
}
