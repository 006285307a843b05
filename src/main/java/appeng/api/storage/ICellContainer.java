/*
 * A grid host that also saves cells and returns its cell inventories for one storage channel.
 */
package appeng.api.storage;

import java.util.List;

import appeng.api.networking.IGridHost;
import appeng.api.storage.data.IAEStack;

public interface ICellContainer extends IGridHost, ISaveProvider
{
    <T extends IAEStack<T>> List<IMEInventory<T>> getCellArray( IStorageChannel<T> channel );
}
