/*
 * Receives a cell inventory whose changes should be saved.
 */
package appeng.api.storage;

public interface ISaveProvider
{
    void saveChanges( ICellInventory<?> cellInventory );
}
