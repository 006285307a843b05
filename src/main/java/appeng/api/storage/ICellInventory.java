/*
 * The contents of one storage cell for a stack type. It offers inject and extract calls that also
 * report each change to a ChangeMonitor, capacity and usage counters in bytes, types and items,
 * the cell's config and upgrade inventories, idle power drain, fuzzy mode and a status value.
 * persist writes the contents back.
 */
package appeng.api.storage;

import appeng.api.config.Actionable;
import appeng.api.config.FuzzyMode;
import appeng.api.networking.security.IActionSource;
import appeng.api.storage.data.IAEStack;
import appeng.api.util.ChangeMonitor;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public interface ICellInventory<T extends IAEStack<T>> extends IMEInventory<T>
{
    /**
     * Like IMEInventory.injectItems, but also passes each stack and its delta to a monitor;
     * ChangeMonitor.createVoid gives one that ignores them.
     */
    T injectItems( T input, Actionable type, IActionSource src, ChangeMonitor<T> stored );

    T extractItems( T request, Actionable mode, IActionSource src, ChangeMonitor<T> extracted );

    ItemStack getItemStack();

    double getIdleDrain();

    FuzzyMode getFuzzyMode();

    IItemHandler getConfigInventory();

    IItemHandler getUpgradesInventory();

    int getBytesPerType();

    boolean canHoldNewItem();

    long getTotalBytes();

    long getFreeBytes();

    long getUsedBytes();

    long getTotalItemTypes();

    long getStoredItemCount();

    long getStoredItemTypes();

    long getRemainingItemTypes();

    long getRemainingItemCount();

    int getUnusedItemCount();

    int getStatusForCell();

    void persist();
}
