/*
 * An inventory over a cell that also exposes the underlying cell inventory.
 */
package appeng.api.storage;

import appeng.api.storage.data.IAEStack;

public interface ICellInventoryHandler<T extends IAEStack<T>> extends IMEInventory<T>
{
    ICellInventory<T> getCellInv();
}
