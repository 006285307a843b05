/*
 * A kind of stored stack that makes new lists of its type and gives a transfer factor of 1 unless
 * overridden.
 */
package appeng.api.storage;

import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

public interface IStorageChannel<T extends IAEStack<T>>
{
    IItemList<T> createList();

    default int transferFactor()
    {
        return 1;
    }
}
