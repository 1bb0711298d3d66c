/*
 * Registers the mod with JEI: one world-interaction category, info pages for several mod items
 * plus the vanilla blaze rod, and two fixed recipes shown in that category. JEI calls
 * registerCategories before registerRecipes, so the category exists by the time recipes are added
 * under its TYPE. The info pages hold only translation keys, which resolve to text through the
 * language files.
 */
package com.lorlefen.compat;

import com.lorlefen.LorleFen;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

@JeiPlugin
public class LorleFenJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        // JEI tells plugins apart by this uid.
        return ResourceLocation.fromNamespaceAndPath("lorlefen", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // The category needs JEI's GUI helper to build its background and icon drawables, so it is
        // created here, where the registration can supply one.
        registration.addRecipeCategories(new DreamWorldInteractionCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Item info
        registration.addItemStackInfo(new ItemStack(LorleFen.DREAM_CRYSTAL.get()),
                Component.translatable("jei.lorlefen.dream_crystal.info"),
                Component.translatable("jei.lorlefen.dream_crystal.info2"));
        registration.addItemStackInfo(new ItemStack(LorleFen.DREAM_NODULE.get()),
                Component.translatable("jei.lorlefen.dream_nodule.info"),
                Component.translatable("jei.lorlefen.dream_nodule.info2"));
        registration.addItemStackInfo(new ItemStack(LorleFen.DREAM_ROSE_ITEM.get()),
                Component.translatable("jei.lorlefen.dream_rose.info"));
        registration.addItemStackInfo(new ItemStack(LorleFen.DREAM_GEM.get()),
                Component.translatable("jei.lorlefen.dream_gem.info"));
        registration.addItemStackInfo(new ItemStack(LorleFen.ENERGIZED_DREAM_NODULE.get()),
                Component.translatable("jei.lorlefen.energized_nodule.info"));
        registration.addItemStackInfo(new ItemStack(LorleFen.CHARGED_DREAM_NODULE.get()),
                Component.translatable("jei.lorlefen.charged_nodule.info"),
                Component.translatable("jei.lorlefen.charged_nodule.info2"));
        registration.addItemStackInfo(new ItemStack(LorleFen.PURE_DREAM.get()),
                Component.translatable("jei.lorlefen.pure_dream.info"));
        // A vanilla item gets a page too. Its text key is still in the lorlefen namespace.
        registration.addItemStackInfo(new ItemStack(Items.BLAZE_ROD),
                Component.translatable("jei.lorlefen.blaze_rod.info"));
        registration.addItemStackInfo(new ItemStack(LorleFen.DREAM_CAPACITOR_ARRAY_ITEM.get()),
                Component.translatable("jei.lorlefen.dream_capacitor_array.info"));
        registration.addItemStackInfo(new ItemStack(LorleFen.RAW_DREAM_NODULE.get()),
                Component.translatable("jei.lorlefen.raw_nodule.info"));

        // World interaction recipes
        registration.addRecipes(DreamWorldInteractionCategory.TYPE, List.of(
                new DreamWorldInteractionRecipe(
                        List.of(new ItemStack(LorleFen.DREAM_CRYSTAL.get(), 2),
                                new ItemStack(Items.REDSTONE, 8)),
                        LorleFen.DREAM_SOURCE.get(),
                        100,
                        new ItemStack(LorleFen.ENERGIZED_DREAM_NODULE.get())
                ),
                new DreamWorldInteractionRecipe(
                        List.of(new ItemStack(LorleFen.ENERGIZED_DREAM_NODULE.get()),
                                new ItemStack(Items.ENDER_EYE, 2)),
                        LorleFen.DREAM_SOURCE.get(),
                        100,
                        new ItemStack(LorleFen.CHARGED_DREAM_NODULE.get())
                )
        ));
    }
}
