// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls.
package mezz.jei.api.gui;

import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface IRecipeLayout
{
    IGuiIngredientGroup<ItemStack> getItemStacks();

    IGuiIngredientGroup<FluidStack> getFluidStacks();

    IRecipeCategory getRecipeCategory();
}
