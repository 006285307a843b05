/*
 * Recognises ManaStorageCell items as storage cells and builds their inventories for the fluid
 * storage channel only. Any other channel gets null, which TileDrive treats as no cell for that
 * channel.
 */
package appeng.me.storage;

import appeng.api.AEApi;
import appeng.api.storage.ICellHandler;
import appeng.api.storage.ICellInventoryHandler;
import appeng.api.storage.ISaveProvider;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.channels.IFluidStorageChannel;
import appeng.api.storage.data.IAEStack;
import appeng.fluids.items.ManaStorageCell;

import net.minecraft.item.ItemStack;

public class ManaCellHandler implements ICellHandler
{
    @Override
    public boolean isCell( ItemStack is )
    {
        // Empty stacks are rejected before the item type is checked.
        return !is.func_190926_b() && is.func_77973_b() instanceof ManaStorageCell;
    }

    @Override
    @SuppressWarnings( "unchecked" )
    public <T extends IAEStack<T>> ICellInventoryHandler<T> getCellInventory( ItemStack is, ISaveProvider host, IStorageChannel<T> channel )
    {
        if( channel != AEApi.instance().storage().getStorageChannel( IFluidStorageChannel.class ) )
        {
            return null;
        }
        // The cast is unchecked; it relies on T being the fluid channel's stack type, which the
        // identity check above ensures.
        return (ICellInventoryHandler<T>) ManaCellInventory.getCell( is, host );
    }
}
