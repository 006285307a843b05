// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
// Slots 0-35 are the main inventory (0-8 the hotbar), 36-39 the armour, 40 the off hand.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory
{
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a( 36, ItemStack.field_190927_a );
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a( 4, ItemStack.field_190927_a );
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a( 1, ItemStack.field_190927_a );
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer( EntityPlayer player )
    {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g()
    {
        return this.field_70461_c >= 0 && this.field_70461_c < 9 ? this.field_70462_a.get( this.field_70461_c ) : ItemStack.field_190927_a;
    }

    @Override
    public int func_70302_i_()
    {
        return 41;
    }

    @Override
    public ItemStack func_70301_a( int index )
    {
        if( index < 36 )
        {
            return this.field_70462_a.get( index );
        }
        return index < 40 ? this.field_70460_b.get( index - 36 ) : this.field_184439_c.get( index - 40 );
    }

    @Override
    public void func_70299_a( int index, ItemStack stack )
    {
        if( index < 36 )
        {
            this.field_70462_a.set( index, stack );
        }
        else if( index < 40 )
        {
            this.field_70460_b.set( index - 36, stack );
        }
        else
        {
            this.field_184439_c.set( index - 40, stack );
        }
    }
}
