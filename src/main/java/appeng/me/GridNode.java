/*
 * Keeps symmetric links between nodes and rebuilds grids from them. updateState, connect and
 * destroy change the links and then call rebuild. rebuild gathers every node reachable from each
 * seed, destroys their old grids and creates one new Grid per linked set. isActive combines the
 * grid's power with its channel state for nodes flagged REQUIRE_CHANNEL.
 */
package appeng.me;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import appeng.api.networking.GridFlags;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.util.AEPartLocation;
import appeng.me.helpers.AENetworkProxy;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

/**
 * A machine's place in a grid. Nodes connect to the neighbours that offer a node on the facing side; each
 * set of connected nodes forms one grid, built anew when a node joins or leaves.
 */
public class GridNode implements IGridNode
{
    private final AENetworkProxy proxy;
    /**
     * Every add or remove here is mirrored on the other node, which keeps links symmetric.
     */
    private final Set<GridNode> connections = new HashSet<>();
    /**
     * Null until a Grid constructor sets it, and null again after destroy.
     */
    private Grid grid;

    public GridNode( final AENetworkProxy proxy )
    {
        this.proxy = proxy;
    }

    @Override
    public IGrid getGrid()
    {
        return this.grid;
    }

    void setGrid( final Grid grid )
    {
        this.grid = grid;
    }

    @Override
    public boolean isActive()
    {
        // A powered grid before its first update makes a node without REQUIRE_CHANNEL active, but
        // not a node that has the flag.
        return this.grid != null && this.grid.isPowered()
                && ( !this.proxy.getFlags().contains( GridFlags.REQUIRE_CHANNEL ) || this.grid.hasChannels() );
    }

    @Override
    public IGridHost getMachine()
    {
        return this.proxy.getMachine();
    }

    public AENetworkProxy getProxy()
    {
        return this.proxy;
    }

    /**
     * Connects to each neighbour in the world that offers a node on the facing side, then joins their grid.
     * A part's node joins only its cable bus.
     */
    public void updateState()
    {
        final TileEntity te = this.proxy.getTile();
        // The world scan runs only when the proxy's tile is the machine itself; otherwise only the
        // rebuild below runs, using links already made.
        if( te == this.getMachine() )
        {
            for( final EnumFacing side : EnumFacing.field_82609_l )
            {
                // Skips sides on which the machine offers a different node or none, so a machine
                // with several nodes links each node only through its own sides.
                if( this.getMachine().getGridNode( AEPartLocation.fromFacing( side ) ) != this )
                {
                    continue;
                }
                final TileEntity other = te.func_145831_w().func_175625_s( te.func_174877_v().func_177972_a( side ) );
                if( other instanceof IGridHost )
                {
                    // Asks the neighbour for its node on the opposite side, the one facing back at
                    // this tile. Nodes of other types are not linked.
                    final IGridNode n = ( (IGridHost) other ).getGridNode( AEPartLocation.fromFacing( side.func_176734_d() ) );
                    if( n instanceof GridNode && n != this )
                    {
                        this.connections.add( (GridNode) n );
                        ( (GridNode) n ).connections.add( this );
                    }
                }
            }
        }
        // Seeds from this node only; the neighbours' old grids are destroyed inside rebuild
        // because those neighbours fall into this node's linked set.
        rebuild( Collections.singleton( this ) );
    }

    public void connect( final GridNode other )
    {
        this.connections.add( other );
        other.connections.add( this );
        // Linking an already linked pair adds nothing, but the grid is still rebuilt.
        rebuild( Collections.singleton( this ) );
    }

    public void destroy()
    {
        // The neighbour list is copied before clearing, because each neighbour becomes a rebuild
        // seed.
        final List<GridNode> neighbours = new ArrayList<>( this.connections );
        for( final GridNode n : neighbours )
        {
            n.connections.remove( this );
        }
        this.connections.clear();
        // Stops the old grid's ticking. This node is unlinked, so no new grid includes it and its
        // grid stays null.
        if( this.grid != null )
        {
            this.grid.destroy();
            this.grid = null;
        }
        // Neighbours still linked to each other share one new grid. If A and B were linked only
        // through this node, they end up in two separate grids.
        rebuild( neighbours );
    }

    private static void rebuild( final Iterable<GridNode> seeds )
    {
        final Set<GridNode> done = new HashSet<>();
        for( final GridNode seed : seeds )
        {
            // A seed already placed in an earlier linked set is skipped, so it doesn't get a
            // second grid.
            if( done.contains( seed ) )
            {
                continue;
            }
            final Set<GridNode> component = new HashSet<>();
            final Deque<GridNode> open = new ArrayDeque<>( Collections.singleton( seed ) );
            while( !open.isEmpty() )
            {
                final GridNode n = open.pop();
                // add returns false for a node already seen, which stops revisits and ends walks
                // around cycles.
                if( component.add( n ) )
                {
                    open.addAll( n.connections );
                }
            }
            done.addAll( component );
            for( final GridNode n : component )
            {
                if( n.grid != null )
                {
                    // An old grid shared by several members is destroyed once per member; each
                    // repeat just sets the flag again and removes an entry that is already gone.
                    n.grid.destroy();
                }
            }
            // Nothing keeps the new Grid here; its constructor sets every member's grid and
            // registers it with TickHandler.
            new Grid( component );
        }
    }
}
