// Stand-in for JEI: plain replacement, not the real one.
package mezz.jei.api;

import java.util.*;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.fml.ModLoader;

public class JeiRuntimeStandIn implements IRecipeCategoryRegistration, IRecipeRegistration, IJeiHelpers, IGuiHelper {
    public record Drawable(ResourceLocation texture, int getWidth, int getHeight, ItemStack stack) implements IDrawable {}
    public record Info(ItemStack stack, List<Component> text) {}
    public record FluidIngredient(Fluid fluid, long amount) {}

    public record Slot(RecipeIngredientRole role, int x, int y, List<Object> ingredients) implements IRecipeSlotBuilder {
        public IRecipeSlotBuilder addItemStack(ItemStack stack) { ingredients.add(stack); return this; }
        public IRecipeSlotBuilder addFluidStack(Fluid fluid, long amount) { ingredients.add(new FluidIngredient(fluid, amount)); return this; }
        /**
         * Arguments are dropped here; in JEI this sets tank capacity and the drawn fluid size.
         */
        public IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height) { return this; }
    }

    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final List<Info> info = new ArrayList<>();

    /**
     * Only categories then recipes are registered across the plugins; JEI runs further
     * registration stages too.
     */
    public static JeiRuntimeStandIn loadPlugins() throws ReflectiveOperationException {
        JeiRuntimeStandIn jei = new JeiRuntimeStandIn();
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> c : ModLoader.findAnnotated(JeiPlugin.class)) plugins.add((IModPlugin) c.getConstructor().newInstance());
        for (IModPlugin p : plugins) p.registerCategories(jei);
        for (IModPlugin p : plugins) p.registerRecipes(jei);
        return jei;
    }

    public IRecipeCategory<?> category(RecipeType<?> type) { return categories.stream().filter(c -> c.getRecipeType().equals(type)).findFirst().orElse(null); }

    @SuppressWarnings("unchecked")
    public <T> List<Slot> layout(RecipeType<T> type, T recipe) {
        List<Slot> slots = new ArrayList<>();
        ((IRecipeCategory<T>) category(type)).setRecipe((role, x, y) -> { Slot s = new Slot(role, x, y, new ArrayList<>()); slots.add(s); return s; }, recipe, new IFocusGroup() { });
        return slots;
    }

    public void addRecipeCategories(IRecipeCategory<?>... cs) { categories.addAll(List.of(cs)); }
    public IJeiHelpers getJeiHelpers() { return this; }
    public <T> void addRecipes(RecipeType<T> type, List<T> list) { recipes.computeIfAbsent(type, k -> new ArrayList<>()).addAll(list); }
    public void addItemStackInfo(ItemStack stack, Component... text) { info.add(new Info(stack, List.of(text))); }
    public IGuiHelper getGuiHelper() { return this; }
    /**
     * u and v are ignored, unlike JEI, which draws the texture region starting at u, v.
     */
    public IDrawable createDrawable(ResourceLocation tex, int u, int v, int w, int h) { return new Drawable(tex, w, h, null); }
    public IDrawable createDrawableItemStack(ItemStack stack) { return new Drawable(null, 16, 16, stack); }
}
