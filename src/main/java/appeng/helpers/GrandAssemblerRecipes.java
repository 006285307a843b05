/*
 * Keeps one static list of IGrandAssemblerRecipe objects; register appends to it and getRecipes
 * hands out that same mutable list rather than a copy.
 */
package appeng.helpers;

import java.util.ArrayList;
import java.util.List;

public final class GrandAssemblerRecipes
{
    private static final List<IGrandAssemblerRecipe> RECIPES = new ArrayList<>();

    public static void register( final IGrandAssemblerRecipe recipe )
    {
        RECIPES.add( recipe );
    }

    public static List<IGrandAssemblerRecipe> getRecipes()
    {
        return RECIPES;
    }
}
