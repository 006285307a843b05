/*
 * Values a tick call returns to steer when the next call happens.
 */
package appeng.api.networking.ticking;

public enum TickRateModulation
{
    IDLE,
    SLOWER,
    SAME,
    URGENT,
    SLEEP
}
