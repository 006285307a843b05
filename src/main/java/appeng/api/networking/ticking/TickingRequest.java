/*
 * The tick settings a node asks for: minimum and maximum tick rates, whether it is sleeping and
 * whether it can be alerted. All four fields are public and final, so a request cannot change
 * after it is built.
 */
package appeng.api.networking.ticking;

public class TickingRequest
{
    public final int minTickRate;
    public final int maxTickRate;
    public final boolean isSleeping;
    public final boolean canBeAlerted;

    public TickingRequest( final int minTickRate, final int maxTickRate, final boolean isSleeping, final boolean canBeAlerted )
    {
        this.minTickRate = minTickRate;
        this.maxTickRate = maxTickRate;
        this.isSleeping = isSleeping;
        this.canBeAlerted = canBeAlerted;
    }
}
