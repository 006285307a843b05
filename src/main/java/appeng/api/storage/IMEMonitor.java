/*
 * An IMEInventory type that IStorageGrid hands out per channel; it adds no methods.
 */
package appeng.api.storage;

import appeng.api.storage.data.IAEStack;

public interface IMEMonitor<T extends IAEStack<T>> extends IMEInventory<T>
{
}
