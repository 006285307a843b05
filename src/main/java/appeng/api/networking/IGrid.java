/*
 * A network of nodes with per-type caches, lookup of nodes by host class, and event posting that
 * returns the posted event.
 */
package appeng.api.networking;

import appeng.api.networking.events.MENetworkEvent;

public interface IGrid
{
    <C> C getCache( Class<C> iface );

    Iterable<IGridNode> getMachines( Class<? extends IGridHost> c );

    MENetworkEvent postEvent( MENetworkEvent ev );
}
