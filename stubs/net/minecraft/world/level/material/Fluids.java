// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Lava and flowing lava, present in the game, are absent.
 */
public class Fluids {
    public static final Fluid EMPTY = Registry.register(BuiltInRegistries.FLUID, "empty", new EmptyFluid());
    public static final FlowingFluid FLOWING_WATER = Registry.register(BuiltInRegistries.FLUID, "flowing_water", new WaterFluid.Flowing());
    public static final FlowingFluid WATER = Registry.register(BuiltInRegistries.FLUID, "water", new WaterFluid.Source());
}
