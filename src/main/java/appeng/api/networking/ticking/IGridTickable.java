/*
 * A node asks for ticking with a TickingRequest; each tick call receives the ticks elapsed and
 * returns how the rate should change.
 */
package appeng.api.networking.ticking;

import appeng.api.networking.IGridNode;

public interface IGridTickable
{
    TickingRequest getTickingRequest( IGridNode node );

    TickRateModulation tickingRequest( IGridNode node, int ticksSinceLastCall );
}
