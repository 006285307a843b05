/*
 * Power store that can be drawn from, really or only simulated, and that reports its current
 * amount.
 */
package appeng.api.networking.energy;

import appeng.api.config.Actionable;

public interface IAEPowerStorage
{
    double extractAEPower( double amt, Actionable mode );

    double getAECurrentPower();
}
