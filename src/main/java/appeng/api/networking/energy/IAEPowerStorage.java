package appeng.api.networking.energy;

import appeng.api.config.Actionable;

/**
 * A machine that powers its grid.
 */
public interface IAEPowerStorage
{
    double extractAEPower( double amt, Actionable mode );

    double getAECurrentPower();
}
