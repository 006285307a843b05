// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.util.Constants;

public class ItemStackHandler implements IItemHandlerModifiable
{
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler( int size )
    {
        this.stacks = NonNullList.func_191197_a( size, ItemStack.field_190927_a );
    }

    @Override
    public void setStackInSlot( int slot, ItemStack stack )
    {
        this.stacks.set( slot, stack );
        this.onContentsChanged( slot );
    }

    @Override
    public int getSlots()
    {
        return this.stacks.size();
    }

    @Override
    public ItemStack getStackInSlot( int slot )
    {
        return this.stacks.get( slot );
    }

    @Override
    public ItemStack insertItem( int slot, ItemStack stack, boolean simulate )
    {
        if( stack.func_190926_b() )
        {
            return ItemStack.field_190927_a;
        }
        final ItemStack existing = this.getStackInSlot( slot );
        if( !existing.func_190926_b() && !( existing.func_77969_a( stack ) && ItemStack.func_77970_a( existing, stack ) ) )
        {
            return stack;
        }
        final int limit = Math.min( this.getSlotLimit( slot ), stack.func_77976_d() ) - existing.func_190916_E();
        if( limit <= 0 )
        {
            return stack;
        }
        final int moved = Math.min( limit, stack.func_190916_E() );
        if( !simulate )
        {
            // The slot always gets a copy here. Forge instead stores the passed stack itself when
            // the slot is empty and all of it fits, and otherwise grows the existing stack in
            // place.
            final ItemStack placed = stack.func_77946_l();
            placed.func_190920_e( existing.func_190916_E() + moved );
            this.setStackInSlot( slot, placed );
        }
        if( moved == stack.func_190916_E() )
        {
            return ItemStack.field_190927_a;
        }
        final ItemStack rest = stack.func_77946_l();
        rest.func_190918_g( moved );
        return rest;
    }

    public int getSlotLimit( int slot )
    {
        return 64;
    }

    public NBTTagCompound serializeNBT()
    {
        final NBTTagList items = new NBTTagList();
        for( int i = 0; i < this.stacks.size(); i++ )
        {
            if( !this.stacks.get( i ).func_190926_b() )
            {
                final NBTTagCompound item = new NBTTagCompound();
                item.func_74768_a( "Slot", i );
                items.func_74742_a( this.stacks.get( i ).func_77955_b( item ) );
            }
        }
        final NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74782_a( "Items", items );
        nbt.func_74768_a( "Size", this.stacks.size() );
        return nbt;
    }

    public void deserializeNBT( NBTTagCompound nbt )
    {
        this.stacks = NonNullList.func_191197_a( nbt.func_74764_b( "Size" ) ? nbt.func_74762_e( "Size" ) : this.stacks.size(), ItemStack.field_190927_a );
        final NBTTagList items = nbt.func_150295_c( "Items", Constants.NBT.TAG_COMPOUND );
        for( int i = 0; i < items.func_74745_c(); i++ )
        {
            final NBTTagCompound item = items.func_150305_b( i );
            // A Slot outside the size throws here, while Forge skips that entry.
            this.stacks.set( item.func_74762_e( "Slot" ), new ItemStack( item ) );
        }
    }

    protected void onContentsChanged( int slot )
    {
    }
}
