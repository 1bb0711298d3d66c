// Stand-in for Mekanism: plain replacement, not the real one.
package mekanism.api.chemical;

public class Chemical {
    private final int tint;

    public Chemical(ChemicalBuilder builder) { tint = builder.tint; }
    public int getTint() { return tint; }
}
