/*
 * Recipe that matches in any order. func_77569_a gives each non-empty stack the first remaining
 * ingredient that accepts it, removing that ingredient from a working copy. It succeeds only if
 * every stack found an ingredient and none are left over.
 */
package appeng.helpers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class GrandAssemblerShapelessRecipe implements IGrandAssemblerRecipe
{
    private final ItemStack mainOutput;
    private final NonNullList<Ingredient> ingredients;
    private final NonNullList<ItemStack> secondaryOutputs;

    public GrandAssemblerShapelessRecipe( final ItemStack mainOutput, final NonNullList<Ingredient> ingredients, final NonNullList<ItemStack> secondaryOutputs )
    {
        this.mainOutput = mainOutput;
        this.ingredients = ingredients;
        this.secondaryOutputs = secondaryOutputs;
    }

    public NonNullList<Ingredient> getIngredients()
    {
        return this.ingredients;
    }

    @Override
    public boolean func_77569_a( final InventoryCrafting inv, final World world )
    {
        // A fresh copy on each call lets matches remove ingredients without touching the stored
        // list, so repeated calls don't affect one another.
        final List<Ingredient> open = new ArrayList<>( this.ingredients );
        for( int i = 0; i < inv.func_70302_i_(); i++ )
        {
            final ItemStack stack = inv.func_70301_a( i );
            if( stack.func_190926_b() )
            {
                continue;
            }
            // found stays -1 until an ingredient accepts the stack, which also ends the loop. When
            // several remaining ingredients accept a stack, list order decides which one is used.
            int found = -1;
            for( int j = 0; j < open.size() && found < 0; j++ )
            {
                found = open.get( j ).apply( stack ) ? j : -1;
            }
            // A stack that no remaining ingredient accepts rejects the match. This includes an
            // extra copy of an item whose ingredient is already used.
            if( found < 0 )
            {
                return false;
            }
            open.remove( found );
        }
        // Leftover ingredients mean too few stacks: three ingredients and two matching stacks
        // leave one open and return false. An empty ingredient list with an all-empty inventory
        // returns true.
        return open.isEmpty();
    }

    @Override
    public ItemStack func_77571_b()
    {
        return this.mainOutput;
    }

    @Override
    public NonNullList<ItemStack> getSecondaryOutputs()
    {
        return this.secondaryOutputs;
    }
}
