package appeng.helpers;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;

/**
 * A Grand Assembler recipe: a main output and up to two secondary outputs.
 */
public interface IGrandAssemblerRecipe extends IRecipe
{
    NonNullList<ItemStack> getSecondaryOutputs();
}
