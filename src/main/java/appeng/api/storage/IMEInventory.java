/*
 * Stack storage for one channel. inject and extract take an Actionable, so a call can be
 * simulated, and getAvailableItems takes and returns an IItemList.
 */
package appeng.api.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

public interface IMEInventory<T extends IAEStack<T>>
{
    T injectItems( T input, Actionable type, IActionSource src );

    T extractItems( T request, Actionable mode, IActionSource src );

    IItemList<T> getAvailableItems( IItemList<T> out );

    IStorageChannel<T> getChannel();
}
