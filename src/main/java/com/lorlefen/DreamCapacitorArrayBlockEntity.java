/*
 * Drives one capacitor array block on the server. Its first tick joins the dimension's shared
 * DreamCapacitorNetwork. Every tick it counts living entities in its chunk column that sleep or
 * have DREAM_SLEEP, adds energy for them to the network, and rewrites its block state with the
 * network's full flag and which neighbours are arrays. setRemoved unregisters it unless the chunk
 * is unloading. Only the input and output switches are saved; the sleeper count and the
 * registration flag are rebuilt on the first tick after loading.
 */
package com.lorlefen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * 电容阵列方块实体：自身输入/输出开关；tick 时向 {@link DreamCapacitorNetwork} 注册，
 * 并按本区块内睡眠的生物数累加能量。
 */
public class DreamCapacitorArrayBlockEntity extends BlockEntity {

    /**
     * Both switches default on, matching the defaults loadAdditional uses for missing keys.
     */
    private boolean inputEnabled = true;
    private boolean outputEnabled = true;
    /** 上次 tick 时本区块内睡眠（或带梦眠效果）的生物数 */
    private int lastSleepers;
    /** 是否已向网络注册（首次 tick 注册到当前维度） */
    private boolean registered = false;
    /** 区块卸载时为 true：卸载不是拆除，阵列仍留在网络中 */
    private boolean unloading = false;

    public DreamCapacitorArrayBlockEntity(BlockPos pos, BlockState state) {
        super(LorleFen.DREAM_CAPACITOR_ARRAY_BE.get(), pos, state);
    }

    public boolean isInputEnabled() {
        return inputEnabled;
    }

    public boolean isOutputEnabled() {
        return outputEnabled;
    }

    /**
     * setChanged marks the block entity dirty so the new switch value gets saved.
     */
    public void setInputEnabled(boolean enabled) {
        this.inputEnabled = enabled;
        setChanged();
    }

    public void setOutputEnabled(boolean enabled) {
        this.outputEnabled = enabled;
        setChanged();
    }

    public int getLastSleepers() {
        return lastSleepers;
    }

    /**
     * Compares the block, not the state, so an array counts as a neighbour in any state.
     */
    private boolean isArray(BlockPos p) {
        return level != null && level.getBlockState(p).getBlock() == LorleFen.DREAM_CAPACITOR_ARRAY.get();
    }

    /** 仅服务端工作。 */
    public void tick() {
        // Client copies return at once; only the server counts sleepers and changes energy.
        if (level == null || level.isClientSide) return;
        ServerLevel sl = (ServerLevel) level;
        DreamCapacitorNetwork net = DreamCapacitorNetwork.get(sl);

        // 首次 tick 时注册到网络（所属维度 + 位置）
        if (!registered) {
            net.register(level.dimension(), worldPosition);
            registered = true;
        }

        BlockPos p = worldPosition;

        // 统计本区块整列内睡眠的生物数 -> 累加能量
        int cx = p.getX() >> 4, cz = p.getZ() >> 4;
        AABB chunkBox = new AABB(cx * 16, level.getMinBuildHeight(), cz * 16,
                cx * 16 + 16, level.getMaxBuildHeight(), cz * 16 + 16);
        // The box spans the full build height, so a sleeper at any height in the column counts.
        // Each array counts on its own, so two arrays in one chunk each add energy for the same
        // sleepers.
        lastSleepers = level.getEntitiesOfClass(LivingEntity.class, chunkBox,
                e -> e.isSleeping() || e.hasEffect(LorleFen.DREAM_SLEEP)).size();
        if (lastSleepers > 0) {
            // With 3 sleepers, 3 × ENERGY_PER_SLEEPER_TICK is added on every tick.
            net.addEnergy(lastSleepers * DreamCapacitorNetwork.ENERGY_PER_SLEEPER_TICK);
        }

        // 网络满额状态 -> 同步 FULL + 邻接 UP/DOWN/NS/EW
        boolean full = net.getCapacity() > 0 && net.getEnergy() >= net.getCapacity();
        BlockState current = getBlockState();
        BlockState updated = current
                .setValue(DreamCapacitorArrayBlock.FULL, full)
                .setValue(DreamCapacitorArrayBlock.UP, isArray(p.above()))
                .setValue(DreamCapacitorArrayBlock.DOWN, isArray(p.below()))
                .setValue(DreamCapacitorArrayBlock.NORTH, isArray(p.north()))
                .setValue(DreamCapacitorArrayBlock.SOUTH, isArray(p.south()))
                .setValue(DreamCapacitorArrayBlock.EAST, isArray(p.east()))
                .setValue(DreamCapacitorArrayBlock.WEST, isArray(p.west()));
        // The state is written only on change, because setBlock with flag 3 notifies neighbours
        // and clients and would otherwise do so every tick.
        if (!updated.equals(current)) {
            level.setBlock(worldPosition, updated, 3);
            level.sendBlockUpdated(worldPosition, current, updated, 3);
            // Logs only when FULL flips, not when only a neighbour flag changes.
            if (current.getValue(DreamCapacitorArrayBlock.FULL) != updated.getValue(DreamCapacitorArrayBlock.FULL)) {
                LorleFen.LOGGER.info("[CapArray] {} full={} -> {} (energy={}/{})",
                        worldPosition.toShortString(), current.getValue(DreamCapacitorArrayBlock.FULL),
                        updated.getValue(DreamCapacitorArrayBlock.FULL), net.getEnergy(), net.getCapacity());
            }
        }
    }

    @Override
    public void onChunkUnloaded() {
        // Chunk unloading also ends in setRemoved; this flag stops that call from unregistering
        // the array.
        unloading = true;
    }

    @Override
    public void setRemoved() {
        // Only a server level touches the network.
        if (!unloading && level instanceof ServerLevel sl) {
            DreamCapacitorNetwork.get(sl).unregister(sl.dimension(), worldPosition);
        }
        super.setRemoved();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putBoolean("InputEnabled", inputEnabled);
        tag.putBoolean("OutputEnabled", outputEnabled);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key reads as true, so a tag written without these flags gives both switches
        // on; a stored false stays false.
        inputEnabled = !tag.contains("InputEnabled") || tag.getBoolean("InputEnabled");
        outputEnabled = !tag.contains("OutputEnabled") || tag.getBoolean("OutputEnabled");
    }
}
