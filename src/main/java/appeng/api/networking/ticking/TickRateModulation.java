package appeng.api.networking.ticking;

public enum TickRateModulation
{
    /**
     * Tick at the slowest rate.
     */
    IDLE,
    SLOWER,
    SAME,
    FASTER,
    /**
     * Tick at the fastest rate.
     */
    URGENT,
    /**
     * No more ticks until alerted.
     */
    SLEEP
}
