// Stand-in for JEI: plain replacement, not the real one.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT, OUTPUT
}
