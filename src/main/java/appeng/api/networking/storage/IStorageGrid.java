/*
 * Returns a grid's inventory for one storage channel, typed by that channel's stack type, so each
 * channel gets its own view.
 */
package appeng.api.networking.storage;

import appeng.api.storage.IMEMonitor;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEStack;

public interface IStorageGrid
{
    <T extends IAEStack<T>> IMEMonitor<T> getInventory( IStorageChannel<T> channel );
}
