/*
 * Recipe type that yields a list of secondary output stacks besides its main result.
 */
package appeng.helpers;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;

public interface IGrandAssemblerRecipe extends IRecipe
{
    NonNullList<ItemStack> getSecondaryOutputs();
}
