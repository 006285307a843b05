/*
 * Material kinds that share one item; stack passes the ordinal as the third constructor argument.
 */
package appeng.items.materials;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public enum MaterialType
{
    MANA_CELL_1K_PART, MANA_CELL_HOUSING, QUANTUM_ENTANGLED_SINGULARITY;

    /**
     * Stays null until ItemMaterial's constructor calls setItemInstance, so stack must not be
     * called before then.
     */
    private Item itemInstance;

    void setItemInstance( final Item itemInstance )
    {
        this.itemInstance = itemInstance;
    }

    public ItemStack stack( final int size )
    {
        return new ItemStack( this.itemInstance, size, this.ordinal() );
    }
}
