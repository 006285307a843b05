// Stand-in for Draconic Evolution (1.12.2): only what this project calls.
package com.brandon3055.draconicevolution.api.fusioncrafting;

import java.util.Arrays;
import java.util.List;

import com.brandon3055.draconicevolution.api.OreDictHelper;

import net.minecraft.item.ItemStack;

public class SimpleFusionRecipe implements IFusionRecipe
{
    protected final ItemStack result;
    protected final ItemStack catalyst;
    protected final List<Object> ingredients;
    protected final long energyCost;
    protected final int craftingTier;

    public SimpleFusionRecipe( ItemStack result, ItemStack catalyst, long energyCost, int craftingTier, Object... ingredients )
    {
        this.result = result;
        this.catalyst = catalyst;
        this.ingredients = Arrays.asList( ingredients );
        this.energyCost = energyCost;
        this.craftingTier = craftingTier;
    }

    @Override
    public ItemStack getRecipeOutput( ItemStack catalyst )
    {
        return this.result.func_77946_l();
    }

    @Override
    public boolean isRecipeCatalyst( ItemStack catalyst )
    {
        return OreDictHelper.areStacksEqual( this.catalyst, catalyst );
    }

    @Override
    public int getRecipeTier()
    {
        return this.craftingTier;
    }

    @Override
    public List<Object> getRecipeIngredients()
    {
        return this.ingredients;
    }

    @Override
    public long getIngredientEnergyCost()
    {
        return this.energyCost;
    }
}
