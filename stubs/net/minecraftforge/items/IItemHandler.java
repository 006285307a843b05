// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler
{
    int getSlots();

    ItemStack getStackInSlot( int slot );

    ItemStack insertItem( int slot, ItemStack stack, boolean simulate );
}
