/*
 * One item for all MaterialType values: the constructor binds each value to this item, and
 * func_77667_c appends a suffix per stack.
 */
package appeng.items.materials;

import appeng.items.AEBaseItem;

import net.minecraft.item.ItemStack;

public final class ItemMaterial extends AEBaseItem
{
    public ItemMaterial()
    {
        this.func_77627_a( true );
        for( final MaterialType type : MaterialType.values() )
        {
            type.setItemInstance( this );
        }
    }

    @Override
    public String func_77667_c( final ItemStack is )
    {
        // func_77952_i indexes MaterialType by ordinal, so 1 gives the suffix
        // ".mana_cell_housing"; any index outside 0 to 2 throws.
        return super.func_77667_c( is ) + "." + MaterialType.values()[is.func_77952_i()].name().toLowerCase();
    }
}
