package appeng.api.storage;

import appeng.api.storage.data.IAEStack;

/**
 * A grid's storage of one channel.
 */
public interface IMEMonitor<T extends IAEStack<T>> extends IMEInventory<T>
{
}
