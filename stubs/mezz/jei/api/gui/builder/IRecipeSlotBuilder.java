// Stand-in for JEI: plain replacement, not the real one.
package mezz.jei.api.gui.builder;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder addItemStack(ItemStack stack);
    IRecipeSlotBuilder addFluidStack(Fluid fluid, long amount);
    IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height);
}
