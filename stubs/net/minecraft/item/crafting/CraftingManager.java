// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.world.World;

public class CraftingManager
{
    /**
     * Always null here; Minecraft returns the first matching recipe.
     */
    public static IRecipe func_192413_b( InventoryCrafting craftMatrix, World worldIn )
    {
        return null;
    }
}
