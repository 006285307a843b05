// Stand-in for Draconic Evolution (1.12.2): only what this project calls.
package com.brandon3055.draconicevolution.api.fusioncrafting;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface IFusionRecipe
{
    ItemStack getRecipeOutput( ItemStack catalyst );

    boolean isRecipeCatalyst( ItemStack catalyst );

    int getRecipeTier();

    List<Object> getRecipeIngredients();

    long getIngredientEnergyCost();
}
