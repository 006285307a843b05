/*
 * Tells whether an item stack is a storage cell and opens that cell's inventory for a channel,
 * given a save provider.
 */
package appeng.api.storage;

import appeng.api.storage.data.IAEStack;

import net.minecraft.item.ItemStack;

public interface ICellHandler
{
    boolean isCell( ItemStack is );

    <T extends IAEStack<T>> ICellInventoryHandler<T> getCellInventory( ItemStack is, ISaveProvider host, IStorageChannel<T> channel );
}
