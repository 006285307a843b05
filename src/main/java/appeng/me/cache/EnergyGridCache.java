/*
 * Tracks whether a grid is powered using the IAEPowerStorage machines on it. availablePower sums
 * their current power, extractAEPower draws from them in node order, and onUpdateTick charges the
 * summed idle usage of all nodes, reporting whether the powered state changed.
 */
package appeng.me.cache;

import appeng.api.config.Actionable;
import appeng.api.networking.energy.IAEPowerStorage;
import appeng.api.networking.energy.IEnergyGrid;
import appeng.me.Grid;
import appeng.me.GridNode;

public class EnergyGridCache implements IEnergyGrid
{
    private final Grid grid;
    private boolean powered;

    public EnergyGridCache( final Grid grid )
    {
        this.grid = grid;
        // The initial state ignores idle cost: any stored power counts as powered until the first
        // tick.
        this.powered = this.availablePower() > 0;
    }

    private double availablePower()
    {
        double stored = 0;
        for( final GridNode n : this.grid.getNodes() )
        {
            if( n.getMachine() instanceof IAEPowerStorage )
            {
                stored += ( (IAEPowerStorage) n.getMachine() ).getAECurrentPower();
            }
        }
        return stored;
    }

    @Override
    public double extractAEPower( final double amt, final Actionable mode )
    {
        double extracted = 0;
        for( final GridNode n : this.grid.getNodes() )
        {
            // Once amt is reached, no further storage is asked, and each storage is asked only for
            // the remainder. With amt 10, if the first storage gives 6, the next is asked for 4.
            if( extracted < amt && n.getMachine() instanceof IAEPowerStorage )
            {
                extracted += ( (IAEPowerStorage) n.getMachine() ).extractAEPower( amt - extracted, mode );
            }
        }
        return extracted;
    }

    @Override
    public boolean isNetworkPowered()
    {
        return this.powered;
    }

    public boolean onUpdateTick()
    {
        double idle = 0;
        for( final GridNode n : this.grid.getNodes() )
        {
            idle += n.getProxy().getIdlePowerUsage();
        }
        final boolean was = this.powered;
        // Powered requires stored power and a full idle payment within 0.0001. With idle 5 and
        // storages giving 3 and 2, the grid stays powered; with only 4 available, the 4 is still
        // drawn and the grid goes unpowered. With idle 0, any stored power is enough.
        this.powered = this.availablePower() > 0 && this.extractAEPower( idle, Actionable.MODULATE ) >= idle - 0.0001;
        return was != this.powered;
    }
}
