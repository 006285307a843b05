package appeng.tile.misc;

import vazkii.botania.api.mana.IManaPool;

/**
 * ME Mana Pool in import mode: takes mana from Botania's bursts and pushes it into the network. The
 * export pool shares its Botania side, turned around by {@link #isImportMode()}.
 */
public class TileManaPoolImport extends TileManaPoolBase implements IManaPool
{
    @Override
    protected boolean isImportMode()
    {
        return true;
    }

    @Override
    public int getCurrentMana()
    {
        return this.getClampedMana();
    }

    @Override
    public boolean isFull()
    {
        // Full when free space is zero or negative.
        return this.getFreeManaSpace() <= 0;
    }

    @Override
    public void recieveMana( final int mana )
    {
        // Import keeps only positive amounts and export only negative ones; receiving -50 in
        // import mode adds 0.
        this.addMana( this.isImportMode() ? Math.max( 0, mana ) : Math.min( 0, mana ) );
    }

    @Override
    public boolean canRecieveManaFromBursts()
    {
        return this.isImportMode();
    }

    @Override
    public boolean isOutputtingPower()
    {
        return !this.isImportMode();
    }
}
