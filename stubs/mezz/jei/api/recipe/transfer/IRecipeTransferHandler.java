// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls.
package mezz.jei.api.recipe.transfer;

import javax.annotation.Nullable;

import mezz.jei.api.gui.IRecipeLayout;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public interface IRecipeTransferHandler<C extends Container>
{
    Class<C> getContainerClass();

    @Nullable
    IRecipeTransferError transferRecipe( C container, IRecipeLayout recipeLayout, EntityPlayer player, boolean maxTransfer, boolean doTransfer );

    @Nullable
    default GuiButton createAdditionalTransferButton( C container, IRecipeLayout recipeLayout, EntityPlayer player )
    {
        return null;
    }
}
