package appeng.tile.misc;

/**
 * ME Mana Pool in export mode: pulls mana from the network and gives it out as a Botania pool does.
 */
public class TileManaPoolExport extends TileManaPoolImport
{
    @Override
    protected boolean isImportMode()
    {
        return false;
    }
}
