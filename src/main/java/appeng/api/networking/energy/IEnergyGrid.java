package appeng.api.networking.energy;

import appeng.api.config.Actionable;

public interface IEnergyGrid
{
    /**
     * @return the power taken, at most amt
     */
    double extractAEPower( double amt, Actionable mode );

    boolean isNetworkPowered();
}
