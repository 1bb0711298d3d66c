/*
 * Defines the JEI category that draws world-interaction recipes, using a 116×54 region of the
 * mod's texture as background and the dream bucket as its tab icon. The layout puts each recipe's
 * item inputs in a row, an optional fluid below them and the single output to the right. The
 * plugin creates it once with JEI's GUI helper, and its static TYPE is the key that recipes are
 * registered under.
 */
package com.lorlefen.compat;

import com.lorlefen.LorleFen;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class DreamWorldInteractionCategory implements IRecipeCategory<DreamWorldInteractionRecipe> {
    /**
     * Recipes added under this type are drawn by this category, so the plugin must register them
     * with this same constant.
     */
    public static final RecipeType<DreamWorldInteractionRecipe> TYPE = RecipeType.create("lorlefen", "world_interaction", DreamWorldInteractionRecipe.class);
    private static final ResourceLocation BACKGROUND = ResourceLocation.fromNamespaceAndPath("lorlefen", "textures/gui/world_interaction.png");
    private final IDrawable background;
    private final IDrawable icon;

    public DreamWorldInteractionCategory(IGuiHelper helper) {
        this.background = helper.createDrawable(BACKGROUND, 0, 0, 116, 54);
        this.icon = helper.createDrawableItemStack(new ItemStack(LorleFen.DREAM_BUCKET.get()));
    }

    @Override
    public RecipeType<DreamWorldInteractionRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.lorlefen.world_interaction.title");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, DreamWorldInteractionRecipe recipe, IFocusGroup focuses) {
        // Inputs step 20 pixels right from x=4, so two inputs land at x=4 and x=24; x=24 is the
        // column the fluid slot also uses.
        int x = 4;
        for (ItemStack input : recipe.inputs()) {
            builder.addSlot(RecipeIngredientRole.INPUT, x, 6).addItemStack(input);
            x += 20;
        }
        // A null fluid means no fluid slot. The gauge capacity equals the amount itself, so the
        // gauge always draws full.
        if (recipe.fluid() != null) {
            builder.addSlot(RecipeIngredientRole.INPUT, 24, 30)
                    .setFluidRenderer(recipe.fluidAmount(), false, 16, 16)
                    .addFluidStack(recipe.fluid(), recipe.fluidAmount());
        }
        builder.addSlot(RecipeIngredientRole.OUTPUT, 92, 14).addItemStack(recipe.output());
    }
}
