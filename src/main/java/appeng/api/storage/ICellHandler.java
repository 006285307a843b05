package appeng.api.storage;

import appeng.api.storage.data.IAEStack;

import net.minecraft.item.ItemStack;

public interface ICellHandler
{
    boolean isCell( ItemStack is );

    /**
     * @return the cell's handler on that channel, or null when the cell holds nothing of the channel
     */
    <T extends IAEStack<T>> ICellInventoryHandler<T> getCellInventory( ItemStack is, ISaveProvider host, IStorageChannel<T> channel );
}
