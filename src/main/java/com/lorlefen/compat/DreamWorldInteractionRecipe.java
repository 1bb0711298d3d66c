/*
 * Holds one JEI world-interaction recipe; a null fluid means no fluid slot is drawn.
 */
package com.lorlefen.compat;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public record DreamWorldInteractionRecipe(List<ItemStack> inputs, Fluid fluid, long fluidAmount, ItemStack output) {
}
