package appeng.api.networking.ticking;

import appeng.api.networking.IGridNode;

public interface ITickManager
{
    /**
     * Wakes a sleeping device and ticks it on the next grid tick.
     */
    boolean alertDevice( IGridNode node );
}
