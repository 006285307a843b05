// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.items.wrapper;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class EmptyHandler implements IItemHandler
{
    public static final IItemHandler INSTANCE = new EmptyHandler();

    @Override
    public int getSlots()
    {
        return 0;
    }

    @Override
    public ItemStack getStackInSlot( int slot )
    {
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack insertItem( int slot, ItemStack stack, boolean simulate )
    {
        return stack;
    }
}
