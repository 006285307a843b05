// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler
{
    void setStackInSlot( int slot, ItemStack stack );
}
