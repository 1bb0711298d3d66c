// Stand-in for Mekanism: plain replacement, not the real one.
package mekanism.common.capabilities;

import mekanism.api.energy.IStrictEnergyHandler;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Capabilities {
    public static final MultiTypeCapability<IStrictEnergyHandler> STRICT_ENERGY = new MultiTypeCapability<>(
        BlockCapability.createSided(ResourceLocation.fromNamespaceAndPath("mekanism", "strict_energy"), IStrictEnergyHandler.class));

    /**
     * Block only; Mekanism's also holds item and entity capabilities.
     */
    public record MultiTypeCapability<H>(BlockCapability<H, Direction> block) {}
}
