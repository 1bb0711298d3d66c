// Stand-in for Mekanism: plain replacement, not the real one.
package mekanism.api.chemical;

import net.minecraft.resources.ResourceLocation;

public class ChemicalBuilder {
    int tint = 0xFFFFFF;

    public static ChemicalBuilder builder(ResourceLocation texture) { return new ChemicalBuilder(); }
    public ChemicalBuilder tint(int tint) { this.tint = tint; return this; }
}
