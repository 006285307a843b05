// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.world.World;

public class CraftingManager
{
    private static final Map<String, IRecipe> RECIPES = new LinkedHashMap<>();

    public static void func_193379_a( String name, IRecipe recipe )
    {
        RECIPES.put( name, recipe );
    }

    public static IRecipe func_192413_b( InventoryCrafting craftMatrix, World worldIn )
    {
        for( IRecipe recipe : RECIPES.values() )
        {
            if( recipe.func_77569_a( craftMatrix, worldIn ) )
            {
                return recipe;
            }
        }
        return null;
    }
}
