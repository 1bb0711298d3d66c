// Stand-in for Mekanism: plain replacement, not the real one.
package mekanism.api.energy;

import mekanism.api.Action;

public interface IStrictEnergyHandler {
    int getEnergyContainerCount();
    long getEnergy(int container);
    void setEnergy(int container, long energy);
    long getMaxEnergy(int container);
    long getNeededEnergy(int container);
    long insertEnergy(int container, long amount, Action action);
    long extractEnergy(int container, long amount, Action action);
}
