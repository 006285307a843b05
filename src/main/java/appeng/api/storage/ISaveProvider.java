package appeng.api.storage;

/**
 * The container of a cell, told when the cell has changes to persist.
 */
public interface ISaveProvider
{
    void saveChanges( ICellInventory<?> cellInventory );
}
