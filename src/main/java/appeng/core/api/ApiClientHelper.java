/*
 * Appends two translated tooltip lines for a storage cell, used against total bytes and then
 * stored against total types. Both are read from the cell inventory that the handler exposes.
 */
package appeng.core.api;

import java.util.List;

import appeng.api.storage.ICellInventory;
import appeng.api.storage.ICellInventoryHandler;

import net.minecraft.client.resources.I18n;

public final class ApiClientHelper
{
    /**
     * The list is changed in place, with both lines added at its end in this order.
     */
    public void addCellInformation( ICellInventoryHandler<?> handler, List<String> lines )
    {
        final ICellInventory<?> cellInventory = handler.getCellInv();
        lines.add( I18n.func_135052_a( "gui.appliedenergistics2.BytesUsed", cellInventory.getUsedBytes(),
                cellInventory.getTotalBytes() ) );
        lines.add( I18n.func_135052_a( "gui.appliedenergistics2.Types", cellInventory.getStoredItemTypes(),
                cellInventory.getTotalItemTypes() ) );
    }
}
