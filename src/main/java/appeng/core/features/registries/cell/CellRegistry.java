/*
 * Keeps cell handlers in registration order and resolves an item stack to the first handler that
 * claims it. That handler is then asked for an inventory on the given channel.
 */
package appeng.core.features.registries.cell;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import appeng.api.storage.ICellHandler;
import appeng.api.storage.ICellInventoryHandler;
import appeng.api.storage.ISaveProvider;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEStack;

import net.minecraft.item.ItemStack;

public final class CellRegistry
{
    /**
     * Duplicates are allowed and order decides ties: when two handlers accept a stack, the one
     * added earlier wins.
     */
    private final List<ICellHandler> handlers = new ArrayList<>();

    public void addCellHandler( ICellHandler handler )
    {
        this.handlers.add( handler );
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes later lookups.
     */
    public List<ICellHandler> getHandlers()
    {
        return this.handlers;
    }

    @Nullable
    public ICellHandler getHandler( ItemStack is )
    {
        for( ICellHandler handler : this.handlers )
        {
            if( handler.isCell( is ) )
            {
                return handler;
            }
        }
        // Null when no handler accepts the stack, which getCellInventory passes on.
        return null;
    }

    @Nullable
    public <T extends IAEStack<T>> ICellInventoryHandler<T> getCellInventory( ItemStack is, @Nullable ISaveProvider container, IStorageChannel<T> chan )
    {
        final ICellHandler handler = this.getHandler( is );
        // A null handler short-circuits to null. The container may be null and is passed through
        // unchanged.
        return handler == null ? null : handler.getCellInventory( is, container, chan );
    }
}
