/*
 * A power store that gives every extraction in full, simulated or not, and always reports
 * Long.MAX_VALUE / 10000.0 as stored.
 */
package appeng.tile.networking;

import appeng.api.config.Actionable;
import appeng.api.networking.energy.IAEPowerStorage;
import appeng.tile.grid.AENetworkTile;

public class TileCreativeEnergyCell extends AENetworkTile implements IAEPowerStorage
{
    @Override
    public double extractAEPower( final double amt, final Actionable mode )
    {
        return amt;
    }

    @Override
    public double getAECurrentPower()
    {
        return Long.MAX_VALUE / 10000.0;
    }
}
