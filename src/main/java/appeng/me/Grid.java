/*
 * Binds a set of nodes into one network. The constructor points each node at this grid, builds the
 * energy, tick and storage caches, registers with TickHandler, calls gridChanged on each proxy and
 * posts a power event if the grid is already powered. TickHandler then calls update once per
 * server tick, which refreshes power, grants channels once and ticks the tick manager until
 * destroy is called. Events reach machines through reflection over their @MENetworkEventSubscribe
 * methods, which are looked up once per class.
 */
package appeng.me;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.networking.energy.IEnergyGrid;
import appeng.api.networking.events.MENetworkChannelsChanged;
import appeng.api.networking.events.MENetworkEvent;
import appeng.api.networking.events.MENetworkEventSubscribe;
import appeng.api.networking.events.MENetworkPowerStatusChange;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.networking.ticking.ITickManager;
import appeng.hooks.TickHandler;
import appeng.me.cache.EnergyGridCache;
import appeng.me.cache.GridStorageCache;
import appeng.me.cache.TickManagerCache;

/**
 * A set of connected nodes. Channels are handed out on the grid's first tick, one to every node that needs
 * one; the grid is powered while a power source on it holds power.
 */
public class Grid implements IGrid
{
    /**
     * Shared by all grids and kept for the life of the process; each machine class is scanned only
     * once.
     */
    private static final Map<Class<?>, List<Method>> SUBSCRIBERS = new HashMap<>();

    private final Set<GridNode> nodes;
    private final Map<Class<?>, Object> caches = new HashMap<>();
    private final EnergyGridCache energy;
    private final TickManagerCache ticks;
    private boolean channels;
    private boolean destroyed;

    Grid( final Set<GridNode> nodes )
    {
        this.nodes = nodes;
        // Done before any event is posted, so postEvent's check that a node's grid is this one
        // passes for every member.
        nodes.forEach( n -> n.setGrid( this ) );
        // The cache constructors read getNodes, so nodes must be assigned first.
        this.energy = new EnergyGridCache( this );
        this.ticks = new TickManagerCache( this );
        this.caches.put( IEnergyGrid.class, this.energy );
        this.caches.put( ITickManager.class, this.ticks );
        this.caches.put( IStorageGrid.class, new GridStorageCache( this ) );
        TickHandler.INSTANCE.addNetwork( this );
        for( final GridNode n : nodes )
        {
            n.getProxy().gridChanged();
        }
        // EnergyGridCache sets its initial state from stored power alone, so a new grid holding
        // any power posts this event before any idle cost is charged.
        if( this.isPowered() )
        {
            this.postEvent( new MENetworkPowerStatusChange() );
        }
    }

    public Set<GridNode> getNodes()
    {
        return this.nodes;
    }

    public boolean isPowered()
    {
        return this.energy.isNetworkPowered();
    }

    boolean hasChannels()
    {
        return this.channels;
    }

    /**
     * Only flags the grid and unregisters it; the nodes keep their reference until rebuild creates
     * their new grid or GridNode.destroy clears it.
     */
    void destroy()
    {
        this.destroyed = true;
        TickHandler.INSTANCE.removeNetwork( this );
    }

    public void update()
    {
        // Power is refreshed even on a destroyed grid, and an event is posted only when the
        // powered state flips.
        if( this.energy.onUpdateTick() )
        {
            this.postEvent( new MENetworkPowerStatusChange() );
        }
        // Channels are granted on the first update of a live grid and never withdrawn afterwards,
        // even if power is lost.
        if( !this.channels && !this.destroyed )
        {
            this.channels = true;
            this.postEvent( new MENetworkChannelsChanged() );
        }
        if( !this.destroyed )
        {
            this.ticks.onUpdateTick();
        }
    }

    @Override
    @SuppressWarnings( "unchecked" )
    public <C> C getCache( final Class<C> iface )
    {
        // Only the three interfaces registered in the constructor resolve; any other class gives
        // null.
        return (C) this.caches.get( iface );
    }

    @Override
    public Iterable<IGridNode> getMachines( final Class<? extends IGridHost> c )
    {
        // Exact class match, so machines whose class is a subclass of c are not returned.
        return this.nodes.stream().filter( n -> n.getMachine().getClass() == c ).collect( Collectors.toList() );
    }

    @Override
    public MENetworkEvent postEvent( final MENetworkEvent ev )
    {
        for( final GridNode n : new ArrayList<>( this.nodes ) )
        {
            final Object machine = n.getMachine();
            for( final Method m : SUBSCRIBERS.computeIfAbsent( machine.getClass(), Grid::findSubscribers ) )
            {
                // The parameter test lets a handler receive only events its first parameter type
                // accepts. The grid test skips nodes that moved to another grid during this same
                // post, such as when a handler triggers a rebuild.
                if( m.getParameterTypes()[0].isInstance( ev ) && n.getGrid() == this )
                {
                    try
                    {
                        m.invoke( machine, ev );
                    }
                    catch( IllegalAccessException | InvocationTargetException e )
                    {
                        // Reflection failures, including an exception thrown inside a handler, are
                        // rethrown unchecked and stop delivery to the remaining nodes.
                        throw new IllegalStateException( e );
                    }
                }
            }
        }
        return ev;
    }

    private static List<Method> findSubscribers( final Class<?> c )
    {
        final List<Method> found = new ArrayList<>();
        // getMethods lists public methods only, inherited ones included, so annotated methods that
        // are not public are never called.
        for( final Method m : c.getMethods() )
        {
            if( m.isAnnotationPresent( MENetworkEventSubscribe.class ) )
            {
                found.add( m );
            }
        }
        return found;
    }
}
