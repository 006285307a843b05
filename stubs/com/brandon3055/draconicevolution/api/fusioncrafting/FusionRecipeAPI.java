// Stand-in for Draconic Evolution (1.12.2): only what this project calls, with its fusion recipe registry.
package com.brandon3055.draconicevolution.api.fusioncrafting;

import java.util.ArrayList;
import java.util.List;

public class FusionRecipeAPI
{
    private static final List<IFusionRecipe> RECIPES = new ArrayList<>();

    public static void addRecipe( IFusionRecipe recipe )
    {
        RECIPES.add( recipe );
    }

    public static List<IFusionRecipe> getRecipes()
    {
        return RECIPES;
    }
}
