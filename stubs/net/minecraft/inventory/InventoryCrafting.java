// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * A width by height grid; unlike Minecraft, setting a slot never notifies the container.
 */
public class InventoryCrafting implements IInventory
{
    private final NonNullList<ItemStack> field_70466_a;
    private final int field_70464_b;
    private final int field_174924_c;

    public InventoryCrafting( Container container, int width, int height )
    {
        this.field_70466_a = NonNullList.func_191197_a( width * height, ItemStack.field_190927_a );
        this.field_70464_b = width;
        this.field_174924_c = height;
    }

    public int func_174922_i()
    {
        return this.field_70464_b;
    }

    public int func_174923_h()
    {
        return this.field_174924_c;
    }

    @Override
    public int func_70302_i_()
    {
        return this.field_70466_a.size();
    }

    @Override
    public ItemStack func_70301_a( int index )
    {
        return index >= 0 && index < this.field_70466_a.size() ? this.field_70466_a.get( index ) : ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a( int index, ItemStack stack )
    {
        this.field_70466_a.set( index, stack );
    }
}
