// Stand-in for Mekanism: plain replacement, not the real one.
package mekanism.api;

public enum Action {
    EXECUTE, SIMULATE;

    public boolean simulate() { return this == SIMULATE; }
}
