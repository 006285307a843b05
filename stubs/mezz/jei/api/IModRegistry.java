// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls.
package mezz.jei.api;

import mezz.jei.api.recipe.transfer.IRecipeTransferRegistry;

public interface IModRegistry
{
    IJeiHelpers getJeiHelpers();

    IRecipeTransferRegistry getRecipeTransferRegistry();
}
