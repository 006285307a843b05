// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Holds only the 36 main slots, with no armor or offhand, so its size is 36 where Minecraft
 * reports 41.
 */
public class InventoryPlayer implements IInventory
{
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a( 36, ItemStack.field_190927_a );
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack itemStack = ItemStack.field_190927_a;

    public InventoryPlayer( EntityPlayer player )
    {
        this.field_70458_d = player;
    }

    public void func_70437_b( ItemStack itemStackIn )
    {
        this.itemStack = itemStackIn;
    }

    public ItemStack func_70445_o()
    {
        return this.itemStack;
    }

    public ItemStack func_70448_g()
    {
        return this.field_70462_a.get( this.field_70461_c );
    }

    @Override
    public int func_70302_i_()
    {
        return 36;
    }

    @Override
    public ItemStack func_70301_a( int index )
    {
        return this.field_70462_a.get( index );
    }

    @Override
    public void func_70299_a( int index, ItemStack stack )
    {
        this.field_70462_a.set( index, stack );
    }
}
