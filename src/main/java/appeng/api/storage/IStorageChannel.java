package appeng.api.storage;

import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

public interface IStorageChannel<T extends IAEStack<T>>
{
    IItemList<T> createList();

    /**
     * Units moved per unit of power.
     */
    default int transferFactor()
    {
        return 1;
    }
}
