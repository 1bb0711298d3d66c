/*
 * Holds one energy pool and the set of capacitor block positions registered to it, kept as saved
 * data in the overworld's storage whatever level is passed to get, so every dimension shares it.
 * Capacity is derived from how many positions are registered. Energy changes are clamped between
 * zero and that capacity and mark the data dirty so it gets saved. save and load write and read
 * the energy and the position strings.
 */
package com.lorlefen;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * 世界共享的通梦电容网络（SavedData）。
 *  - energy 存内部 FE/long；Mek Joules = energy * 2.5
 *  - registered 所有已注册的电容方块（每块 10,000,000 FE）
 */
public class DreamCapacitorNetwork extends SavedData {
    private static final String DATA_NAME = "lorlefen_capacitor_network";
    public static final long ENERGY_PER_BLOCK = 10_000_000L;
    public static final long ENERGY_PER_SLEEPER_TICK = 100L;

    /** 2.5 倍换算：Mek J 与 FE */
    public static final double MEK_FE_TO_J = 2.5;

    private long energy;
    private final Set<String> registered = new HashSet<>();

    /**
     * Creates an empty network on first use, otherwise loads it from the stored tag under
     * DATA_NAME.
     */
    public static DreamCapacitorNetwork get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage()
                .computeIfAbsent(new Factory<>(DreamCapacitorNetwork::new, DreamCapacitorNetwork::load), DATA_NAME);
    }

    /**
     * Dimension id plus coordinates make each position unique, so registering the same block twice
     * leaves the set and the capacity unchanged.
     */
    private static String key(ResourceKey<Level> dim, BlockPos pos) {
        return dim.location() + ":" + pos.getX() + "," + pos.getY() + "," + pos.getZ();
    }

    public long getCapacity() {
        // ENERGY_PER_BLOCK is a long, so the product is computed in long; three blocks give
        // 30,000,000.
        return registered.size() * ENERGY_PER_BLOCK;
    }

    public long getEnergy() {
        return energy;
    }

    public int getBlockCount() {
        return registered.size();
    }

    public void register(ResourceKey<Level> dim, BlockPos pos) {
        if (registered.add(key(dim, pos))) setDirty();
    }

    public void unregister(ResourceKey<Level> dim, BlockPos pos) {
        if (registered.remove(key(dim, pos))) {
            // Trims stored energy to the smaller capacity. For example, three full blocks hold
            // 30,000,000, and after one is removed the energy drops to 20,000,000.
            if (energy > getCapacity()) energy = getCapacity();
            setDirty();
        }
    }

    /** 返回本次实际增加的 FE */
    public long addEnergy(long amount) {
        if (amount <= 0) return 0;
        long cap = getCapacity();
        // The max(0) guard keeps the free room from going negative if energy exceeds capacity.
        // With capacity 20,000,000, energy 19,500,000 and amount 1,000,000, it adds and returns
        // 500,000.
        long added = Math.min(amount, Math.max(0L, cap - energy));
        energy += added;
        setDirty();
        return added;
    }

    /** 返回实际提取的 FE */
    public long removeEnergy(long amount) {
        if (amount <= 0) return 0;
        // Never takes more than is stored: asking for 500 when 300 remain removes and returns 300.
        long removed = Math.min(amount, energy);
        energy -= removed;
        setDirty();
        return removed;
    }

    public void setEnergy(long amount) {
        this.energy = Math.max(0, Math.min(getCapacity(), amount));
        setDirty();
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putLong("Energy", energy);
        ListTag list = new ListTag();
        for (String s : registered) list.add(StringTag.valueOf(s));
        tag.put("Registered", list);
        return tag;
    }

    public static DreamCapacitorNetwork load(CompoundTag tag, HolderLookup.Provider registries) {
        DreamCapacitorNetwork n = new DreamCapacitorNetwork();
        n.energy = tag.getLong("Energy");
        ListTag list = tag.getList("Registered", Tag.TAG_STRING);
        for (int i = 0; i < list.size(); i++) n.registered.add(list.getString(i));
        return n;
    }
}
