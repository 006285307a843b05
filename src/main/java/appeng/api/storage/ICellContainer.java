package appeng.api.storage;

import java.util.List;

import appeng.api.networking.IGridHost;
import appeng.api.storage.data.IAEStack;

/**
 * A machine whose cells make up part of its grid's storage.
 */
public interface ICellContainer extends IGridHost, ISaveProvider
{
    <T extends IAEStack<T>> List<IMEInventory<T>> getCellArray( IStorageChannel<T> channel );
}
