// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.BlockCapability;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether"), END = key("the_end");
    private static final RegistryAccess REGISTRY_ACCESS = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long dayTime;
    private DamageSources damageSources;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) { this.dimension = dimension; this.isClientSide = isClientSide; }

    private static ResourceKey<Level> key(String name) { return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(name)); }
    public ResourceKey<Level> dimension() { return dimension; }
    @Override public boolean isClientSide() { return isClientSide; }
    public MinecraftServer getServer() { return null; }
    public RegistryAccess registryAccess() { return REGISTRY_ACCESS; }
    public DamageSources damageSources() { return damageSources == null ? damageSources = new DamageSources(registryAccess()) : damageSources; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }
    /**
     * Positions outside the build height read as plain air, where Minecraft gives void air.
     */
    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags other than 16 are ignored, so there are no neighbour notifications, client sync or
        // build-height check as in Minecraft.
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state == Blocks.AIR.defaultBlockState()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (!isClientSide) old.onRemove(this, pos, state, false);
        else if (!old.is(state.getBlock()) && old.hasBlockEntity()) removeBlockEntity(pos);
        if (!isClientSide) state.onPlace(this, pos, old, false);
        if (state.hasBlockEntity()) {
            BlockEntity be = blockEntities.get(pos);
            if (be != null && be.getType().isValid(state)) be.setBlockState(state);
            else if ((be = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state)) != null) setBlockEntity(be);
        }
        // Without UPDATE_KNOWN_SHAPE (16) each neighbour updates its shape against the new state.
        if ((flags & 16) == 0) for (Direction d : Direction.values()) {
            // There is no depth limit and flags pass on unchanged; Minecraft stops after 512
            // nested updates and clears flags 1 and 32.
            BlockState n = getBlockState(pos.relative(d)), u = n.updateShape(d.getOpposite(), state, this, pos.relative(d), pos);
            if (u != n) setBlock(pos.relative(d), u, flags);
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    /**
     * isMoving is ignored; Minecraft adds flag 64 when it is true.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity be) {
        // Stores the entity even where the block has none and keeps any removed mark, unlike
        // Minecraft.
        be.setLevel(this);
        BlockEntity old = blockEntities.put(be.getBlockPos(), be);
        if (old != null && old != be) old.setRemoved();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }

    /**
     * Block updates, sounds and particles do nothing in this stub.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}
    public boolean addFreshEntity(Entity entity) { return !entities.contains(entity) && entities.add(entity); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) list.add(type.cast(e));
        return list;
    }

    public <T, C> T getCapability(BlockCapability<T, C> cap, BlockPos pos, C context) { return cap.getCapability(this, pos, null, null, context); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickBlockEntities() {
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState state = getBlockState(be.getBlockPos());
            BlockEntityTicker t = be.isRemoved() || !(state.getBlock() instanceof EntityBlock eb) ? null : eb.getTicker(this, state, be.getType());
            if (t != null) t.tick(this, be.getBlockPos(), state, be);
        }
    }

    protected void tickEntities() {
        for (Entity e : List.copyOf(entities)) if (!e.isRemoved()) e.tick();
        entities.removeIf(Entity::isRemoved);
    }
}
