/*
 * Mana pool tile whose isImportMode returns false, which reverses the behaviour it inherits from
 * TileManaPoolImport.
 */
package appeng.tile.misc;

public class TileManaPoolExport extends TileManaPoolImport
{
    @Override
    protected boolean isImportMode()
    {
        return false;
    }
}
