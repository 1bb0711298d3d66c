/*
 * Exposes the shared capacitor network to Mekanism as a single energy container at index 0. It
 * converts FE to joules by multiplying by 2.5 and converts back by dividing, truncating in both
 * directions. Each call fetches the network anew from the level. Insertion and extraction are
 * refused when the wrapped block entity has its input or output switched off.
 */
package com.lorlefen;

import mekanism.api.Action;
import mekanism.api.energy.IStrictEnergyHandler;

import net.minecraft.server.level.ServerLevel;

/**
 * 把共享网络"包装"成 Mekanism 的能量接口，按 1 FE = 2.5 J 换算。
 */
public class DreamCapacitorStrictEnergyHandler implements IStrictEnergyHandler {
    private final ServerLevel level;
    private final DreamCapacitorArrayBlockEntity blockEntity;

    public DreamCapacitorStrictEnergyHandler(ServerLevel level, DreamCapacitorArrayBlockEntity blockEntity) {
        this.level = level;
        this.blockEntity = blockEntity;
    }

    private DreamCapacitorNetwork net() {
        return DreamCapacitorNetwork.get(level);
    }

    /**
     * With no block entity, both directions are allowed.
     */
    private boolean allowIn() { return blockEntity == null || blockEntity.isInputEnabled(); }
    private boolean allowOut() { return blockEntity == null || blockEntity.isOutputEnabled(); }

    /**
     * The casts truncate: 3 FE is 7 J, and 7 J is 2 FE.
     */
    private long feToJ(long fe) { return (long) (fe * DreamCapacitorNetwork.MEK_FE_TO_J); }
    private long jToFe(long j) { return (long) (j / DreamCapacitorNetwork.MEK_FE_TO_J); }

    @Override
    public int getEnergyContainerCount() { return 1; }

    @Override
    public long getEnergy(int container) { return container == 0 ? feToJ(net().getEnergy()) : 0; }

    @Override
    public void setEnergy(int container, long energy) { if (container == 0) net().setEnergy(jToFe(energy)); }

    @Override
    public long getMaxEnergy(int container) {
        return container == 0 ? feToJ(net().getCapacity()) : 0;
    }

    @Override
    public long getNeededEnergy(int container) {
        if (container != 0) return 0;
        return feToJ(Math.max(0L, net().getCapacity() - net().getEnergy()));
    }

    @Override
    public long insertEnergy(int container, long amount, Action action) {
        // Returning the whole amount tells the caller that nothing was accepted.
        if (container != 0 || amount <= 0 || !allowIn()) return amount;
        if (action.simulate()) {
            // Rounds as the execute below does, so a simulation accepts no more than it will.
            long accepted = feToJ(Math.min(jToFe(amount), Math.max(0L, net().getCapacity() - net().getEnergy())));
            return amount - accepted;
        }
        // For 7 J, 2 FE are added, worth 5 J, so 2 J come back as the remainder.
        long addedFe = net().addEnergy(jToFe(amount));
        long addedJ = feToJ(addedFe);
        return amount - addedJ;
    }

    @Override
    public long extractEnergy(int container, long amount, Action action) {
        if (container != 0 || amount <= 0 || !allowOut()) return 0;
        if (action.simulate()) {
            // Rounds as the execute below does, so a simulation promises no more than it gives.
            return feToJ(Math.min(jToFe(amount), net().getEnergy()));
        }
        // Asking for 7 J removes 2 FE and reports 5 J extracted.
        return feToJ(net().removeEnergy(jToFe(amount)));
    }
}
