// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls.
package mezz.jei.api.recipe.transfer;

public interface IRecipeTransferHandlerHelper
{
    IRecipeTransferError createInternalError();

    IRecipeTransferError createUserErrorWithTooltip( String tooltipMessage );
}
