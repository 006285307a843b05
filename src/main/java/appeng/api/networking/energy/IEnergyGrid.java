/*
 * Grid-wide power extraction, really or simulated, plus a flag for whether the network is powered.
 */
package appeng.api.networking.energy;

import appeng.api.config.Actionable;

public interface IEnergyGrid
{
    double extractAEPower( double amt, Actionable mode );

    boolean isNetworkPowered();
}
