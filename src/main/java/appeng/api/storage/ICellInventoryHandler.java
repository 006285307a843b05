package appeng.api.storage;

import appeng.api.storage.data.IAEStack;

/**
 * The handler through which the network reaches a cell's inventory.
 */
public interface ICellInventoryHandler<T extends IAEStack<T>> extends IMEInventory<T>
{
    ICellInventory<T> getCellInv();
}
