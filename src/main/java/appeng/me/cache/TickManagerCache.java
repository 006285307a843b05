/*
 * Schedules ticks for every grid node whose machine implements IGridTickable, taking that set of
 * nodes once at construction. Each onUpdateTick call advances a counter and calls tickingRequest
 * on each awake tracker whose interval has passed or that was alerted, passing the ticks elapsed
 * since its last call. The TickRateModulation it returns changes that tracker's rate or puts it to
 * sleep. alertDevice is the only path that wakes a sleeping tracker, and only when its request
 * allows alerts.
 */
package appeng.me.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import appeng.api.networking.IGridNode;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.ITickManager;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.me.Grid;
import appeng.me.GridNode;

public class TickManagerCache implements ITickManager
{
    /**
     * Keyed by node; LinkedHashMap keeps the trackers in construction order, so every update
     * visits them in the same order.
     */
    private final Map<IGridNode, TickTracker> trackers = new LinkedHashMap<>();
    /**
     * Counts onUpdateTick calls from 0 and is compared with each tracker's lastTick.
     */
    private long currentTick;

    public TickManagerCache( final Grid grid )
    {
        for( final GridNode n : grid.getNodes() )
        {
            if( n.getMachine() instanceof IGridTickable )
            {
                final IGridTickable host = (IGridTickable) n.getMachine();
                this.trackers.put( n, new TickTracker( n, host, host.getTickingRequest( n ) ) );
            }
        }
    }

    @Override
    public boolean alertDevice( final IGridNode node )
    {
        final TickTracker tt = this.trackers.get( node );
        if( tt == null || !tt.request.canBeAlerted )
        {
            return false;
        }
        if( tt.sleeping )
        {
            // Resetting lastTick on wake makes the next diff count from the wake, not the whole
            // sleep; a tracker that was already awake keeps its old lastTick.
            tt.lastTick = this.currentTick;
        }
        tt.sleeping = false;
        tt.alerted = true;
        return true;
    }

    public void onUpdateTick()
    {
        this.currentTick++;
        // Iterates over a copy, so the loop is unaffected if the map changes while hosts run.
        for( final TickTracker tt : new ArrayList<>( this.trackers.values() ) )
        {
            final long diff = this.currentTick - tt.lastTick;
            // Example: rate 5 and lastTick 10 run the host at tick 15 with diff 5; an alert makes
            // it run on the very next tick, even at diff 1.
            if( !tt.sleeping && ( diff >= tt.currentRate || tt.alerted ) )
            {
                tt.lastTick = this.currentTick;
                tt.alerted = false;
                tt.apply( tt.host.tickingRequest( tt.node, (int) diff ) );
            }
        }
    }

    private static final class TickTracker
    {
        private final IGridNode node;
        private final IGridTickable host;
        private final TickingRequest request;
        private int currentRate;
        private long lastTick;
        private boolean sleeping;
        private boolean alerted;

        private TickTracker( final IGridNode node, final IGridTickable host, final TickingRequest request )
        {
            this.node = node;
            this.host = host;
            this.request = request;
            // Starts midway between the bounds, e.g. min 1 and max 20 give 10 by integer division.
            this.currentRate = ( request.minTickRate + request.maxTickRate ) / 2;
            this.sleeping = request.isSleeping;
        }

        private void apply( final TickRateModulation mod )
        {
            switch( mod )
            {
                case SLEEP:
                    this.sleeping = true;
                    break;
                case IDLE:
                    this.currentRate = this.request.maxTickRate;
                    break;
                case SLOWER:
                    this.currentRate++;
                    break;
                case URGENT:
                    this.currentRate = this.request.minTickRate;
                    break;
            }
            // Clamps after every modulation, so SLOWER at the maximum stays at the maximum. SLEEP
            // and any modulation not handled above leave the rate as it was, apart from this
            // clamp.
            this.currentRate = Math.max( this.request.minTickRate, Math.min( this.request.maxTickRate, this.currentRate ) );
        }
    }
}
