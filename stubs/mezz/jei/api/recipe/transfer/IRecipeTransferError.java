// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls.
package mezz.jei.api.recipe.transfer;

import mezz.jei.api.gui.IRecipeLayout;

import net.minecraft.client.Minecraft;

public interface IRecipeTransferError
{
    enum Type
    {
        INTERNAL, USER
    }

    Type getType();

    void showError( Minecraft minecraft, int mouseX, int mouseY, IRecipeLayout recipeLayout, int recipeX, int recipeY );

    default boolean canForceBypass()
    {
        return false;
    }
}
