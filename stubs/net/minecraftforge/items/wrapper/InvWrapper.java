// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class InvWrapper implements IItemHandler
{
    private final IInventory inv;

    public InvWrapper( IInventory inv )
    {
        this.inv = inv;
    }

    @Override
    public int getSlots()
    {
        return this.inv.func_70302_i_();
    }

    @Override
    public ItemStack getStackInSlot( int slot )
    {
        return this.inv.func_70301_a( slot );
    }

    @Override
    public ItemStack insertItem( int slot, ItemStack stack, boolean simulate )
    {
        if( stack.func_190926_b() )
        {
            return ItemStack.field_190927_a;
        }
        final ItemStack current = this.inv.func_70301_a( slot );
        final boolean same = !current.func_190926_b() && current.func_77969_a( stack ) && ItemStack.func_77970_a( current, stack );
        if( !current.func_190926_b() && !same )
        {
            return stack;
        }
        final int room = Math.min( this.getSlotLimit( slot ), stack.func_77976_d() ) - current.func_190916_E();
        final int moved = Math.max( 0, Math.min( room, stack.func_190916_E() ) );
        if( moved == 0 )
        {
            return stack;
        }
        if( !simulate )
        {
            final ItemStack placed = stack.func_77946_l();
            placed.func_190920_e( current.func_190916_E() + moved );
            this.inv.func_70299_a( slot, placed );
        }
        if( moved == stack.func_190916_E() )
        {
            return ItemStack.field_190927_a;
        }
        final ItemStack rest = stack.func_77946_l();
        rest.func_190918_g( moved );
        return rest;
    }

    @Override
    public ItemStack extractItem( int slot, int amount, boolean simulate )
    {
        final ItemStack current = this.inv.func_70301_a( slot );
        if( amount <= 0 || current.func_190926_b() )
        {
            return ItemStack.field_190927_a;
        }
        final ItemStack taken = current.func_77946_l();
        taken.func_190920_e( Math.min( amount, current.func_190916_E() ) );
        if( !simulate )
        {
            final ItemStack rest = current.func_77946_l();
            rest.func_190918_g( taken.func_190916_E() );
            this.inv.func_70299_a( slot, rest.func_190926_b() ? ItemStack.field_190927_a : rest );
        }
        return taken;
    }

    @Override
    public int getSlotLimit( int slot )
    {
        return 64;
    }
}
