/*
 * Adapts an ICellInventory into an ICellInventoryHandler for one storage channel by passing
 * inject, extract and listing calls to the cell unchanged. The channel is only stored and
 * returned; nothing here checks that it matches the cell.
 */
package appeng.me.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.storage.ICellInventory;
import appeng.api.storage.ICellInventoryHandler;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

public class BasicCellInventoryHandler<T extends IAEStack<T>> implements ICellInventoryHandler<T>
{
    private final ICellInventory<T> cellInventory;
    private final IStorageChannel<T> channel;

    public BasicCellInventoryHandler( ICellInventory<T> cellInventory, IStorageChannel<T> channel )
    {
        this.cellInventory = cellInventory;
        this.channel = channel;
    }

    @Override
    public ICellInventory<T> getCellInv()
    {
        return this.cellInventory;
    }

    @Override
    public T injectItems( T input, Actionable type, IActionSource src )
    {
        // Returns exactly what the cell returns, with the same mode and source.
        return this.cellInventory.injectItems( input, type, src );
    }

    @Override
    public T extractItems( T request, Actionable mode, IActionSource src )
    {
        return this.cellInventory.extractItems( request, mode, src );
    }

    @Override
    public IItemList<T> getAvailableItems( IItemList<T> out )
    {
        // The caller's list goes straight to the cell, and the handler adds nothing of its own.
        return this.cellInventory.getAvailableItems( out );
    }

    @Override
    public IStorageChannel<T> getChannel()
    {
        return this.channel;
    }
}
