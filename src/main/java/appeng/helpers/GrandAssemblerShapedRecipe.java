/*
 * Recipe that matches by exact shape. func_77569_a accepts an inventory only when its two
 * dimension getters equal the stored columns and rows, and when every grid ingredient accepts the
 * stack at the same index. func_77571_b and getSecondaryOutputs return the objects given to the
 * constructor.
 */
package appeng.helpers;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class GrandAssemblerShapedRecipe implements IGrandAssemblerRecipe
{
    private final int columns;
    private final int rows;
    private final NonNullList<Ingredient> grid;
    private final ItemStack mainOutput;
    private final NonNullList<ItemStack> secondaryOutputs;

    public GrandAssemblerShapedRecipe( final int columns, final int rows, final NonNullList<Ingredient> grid, final ItemStack mainOutput,
            final NonNullList<ItemStack> secondaryOutputs )
    {
        this.columns = columns;
        this.rows = rows;
        this.grid = grid;
        this.mainOutput = mainOutput;
        this.secondaryOutputs = secondaryOutputs;
    }

    public int getColumns()
    {
        return this.columns;
    }

    public int getRows()
    {
        return this.rows;
    }

    public NonNullList<Ingredient> getGrid()
    {
        return this.grid;
    }

    @Override
    public boolean func_77569_a( final InventoryCrafting inv, final World world )
    {
        // Mismatched dimensions reject at once. For example, a recipe built with 2 columns and 2
        // rows rejects any inventory whose func_174922_i is not 2, whatever items it holds.
        if( inv.func_174922_i() != this.columns || inv.func_174923_h() != this.rows )
        {
            return false;
        }
        // Grid index i is tested against the stack func_70301_a returns for index i, so the grid
        // must be laid out in the inventory's index order. Every index up to grid.size(), empty
        // ones included, must be accepted by its ingredient; indices beyond it are never checked.
        for( int i = 0; i < this.grid.size(); i++ )
        {
            if( !this.grid.get( i ).apply( inv.func_70301_a( i ) ) )
            {
                return false;
            }
        }
        return true;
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
