// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class InvWrapper extends ItemStackHandler
{
    private final IInventory inv;

    public InvWrapper( IInventory inv )
    {
        // The slot count stays 0 here, while Forge gives the inventory's size.
        super( 0 );
        this.inv = inv;
    }

    @Override
    public ItemStack getStackInSlot( int slot )
    {
        return this.inv.func_70301_a( slot );
    }

    @Override
    public void setStackInSlot( int slot, ItemStack stack )
    {
        this.inv.func_70299_a( slot, stack );
    }
}
