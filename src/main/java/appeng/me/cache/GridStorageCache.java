/*
 * Per storage channel, getInventory creates one NetworkMonitor on first use. The monitor collects
 * the cells from the grid's cell containers on every call and passes injects and extracts through
 * them in turn. The constructor gives each IStackWatcherHost node a StackWatcher. After a MODULATE
 * change, the monitor lists all stored stacks again and notifies each watcher whose set contains
 * the changed stack.
 */
package appeng.me.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.networking.storage.IStackWatcher;
import appeng.api.networking.storage.IStackWatcherHost;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.ICellContainer;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;
import appeng.me.Grid;
import appeng.me.GridNode;

/**
 * The grid's storage: per channel, a monitor over the cells of every cell container on the grid. Watcher
 * hosts are told of changes to the stacks they watch.
 */
public class GridStorageCache implements IStorageGrid
{
    private final Grid grid;
    private final Map<IStorageChannel<?>, IMEMonitor<?>> monitors = new HashMap<>();
    /**
     * Filled only in the constructor, so a host is picked up only when a grid containing it is
     * created.
     */
    private final List<StackWatcher> watchers = new ArrayList<>();

    public GridStorageCache( final Grid grid )
    {
        this.grid = grid;
        for( final GridNode n : grid.getNodes() )
        {
            if( n.getMachine() instanceof IStackWatcherHost )
            {
                final StackWatcher w = new StackWatcher( (IStackWatcherHost) n.getMachine() );
                this.watchers.add( w );
                w.host.updateWatcher( w );
            }
        }
    }

    @Override
    @SuppressWarnings( "unchecked" )
    public <T extends IAEStack<T>> IMEMonitor<T> getInventory( final IStorageChannel<T> channel )
    {
        // One monitor per channel, kept for the life of this cache. The cast holds because the
        // monitor stored for a channel was built with that same channel.
        return (IMEMonitor<T>) this.monitors.computeIfAbsent( channel, c -> new NetworkMonitor<>( channel ) );
    }

    private final class NetworkMonitor<T extends IAEStack<T>> implements IMEMonitor<T>
    {
        private final IStorageChannel<T> channel;

        private NetworkMonitor( final IStorageChannel<T> channel )
        {
            this.channel = channel;
        }

        private List<IMEInventory<T>> cells()
        {
            // Gathered fresh on each call, so cell changes inside containers are seen without
            // rebuilding the grid; the order follows iteration of the node set.
            final List<IMEInventory<T>> cells = new ArrayList<>();
            for( final GridNode n : GridStorageCache.this.grid.getNodes() )
            {
                if( n.getMachine() instanceof ICellContainer )
                {
                    cells.addAll( ( (ICellContainer) n.getMachine() ).getCellArray( this.channel ) );
                }
            }
            return cells;
        }

        @Override
        public T injectItems( final T input, final Actionable type, final IActionSource src )
        {
            T left = input;
            for( final IMEInventory<T> cell : this.cells() )
            {
                // Each cell gets whatever the earlier cells refused, and the loop stops once
                // nothing is left. If 64 go in and the first cell returns 24, the second cell is
                // offered 24.
                if( left == null || left.getStackSize() <= 0 )
                {
                    break;
                }
                left = cell.injectItems( left, type, src );
            }
            if( type == Actionable.MODULATE )
            {
                // SIMULATE posts nothing. The posted diff is the amount stored: 64 in with 24 left
                // gives +40, and a null remainder counts as all 64 stored.
                this.postChange( input.copy().setStackSize( input.getStackSize() - ( left == null ? 0 : left.getStackSize() ) ), src );
            }
            return left;
        }

        @Override
        public T extractItems( final T request, final Actionable mode, final IActionSource src )
        {
            long taken = 0;
            for( final IMEInventory<T> cell : this.cells() )
            {
                if( taken >= request.getStackSize() )
                {
                    break;
                }
                // Each cell is asked for what is still missing: for a request of 10, if the first
                // cell gives 7, the next is asked for 3.
                final T got = cell.extractItems( request.copy().setStackSize( request.getStackSize() - taken ), mode, src );
                taken += got == null ? 0 : got.getStackSize();
            }
            if( taken <= 0 )
            {
                // Taking nothing returns null rather than a zero-size stack.
                return null;
            }
            if( mode == Actionable.MODULATE )
            {
                // The diff is negative for a removal, so taking 10 posts -10.
                this.postChange( request.copy().setStackSize( -taken ), src );
            }
            // Returns the total taken across all cells, in SIMULATE mode as well.
            return request.copy().setStackSize( taken );
        }

        @Override
        public IItemList<T> getAvailableItems( final IItemList<T> out )
        {
            for( final IMEInventory<T> cell : this.cells() )
            {
                // Every cell adds into the caller's list, and that same list is returned.
                cell.getAvailableItems( out );
            }
            return out;
        }

        @Override
        public IStorageChannel<T> getChannel()
        {
            return this.channel;
        }

        private void postChange( final T diff, final IActionSource src )
        {
            // A zero diff, such as an inject every cell refused, notifies no one.
            if( diff.getStackSize() == 0 )
            {
                return;
            }
            // Listed again from every cell after each change, so watchers see totals that already
            // include it.
            final IItemList<T> list = this.getAvailableItems( this.channel.createList() );
            final T full = list.findPrecise( diff );
            for( final StackWatcher w : GridStorageCache.this.watchers )
            {
                if( w.watched.contains( diff ) )
                {
                    // Only hosts whose set matches the diff under the set's equals and hashCode
                    // hear of it. If no stored stack matches, a zero-size copy of diff is sent as
                    // the total.
                    w.host.onStackChange( list, full == null ? diff.copy().setStackSize( 0 ) : full, diff, src, this.channel );
                }
            }
        }
    }

    private static final class StackWatcher implements IStackWatcher
    {
        private final IStackWatcherHost host;
        private final Set<IAEStack<?>> watched = new HashSet<>();

        private StackWatcher( final IStackWatcherHost host )
        {
            this.host = host;
        }

        @Override
        public boolean add( final IAEStack<?> stack )
        {
            // Stores what stack.copy() returns; returns false when an equal stack is already
            // watched.
            return this.watched.add( stack.copy() );
        }

        @Override
        public void reset()
        {
            // After reset the host hears nothing until it adds stacks again.
            this.watched.clear();
        }
    }
}
