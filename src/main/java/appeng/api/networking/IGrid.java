package appeng.api.networking;

import appeng.api.networking.events.MENetworkEvent;

public interface IGrid
{
    /**
     * @param iface IEnergyGrid, IStorageGrid or ITickManager
     */
    <C> C getCache( Class<C> iface );

    /**
     * The nodes whose machine is of exactly that class.
     */
    Iterable<IGridNode> getMachines( Class<? extends IGridHost> c );

    MENetworkEvent postEvent( MENetworkEvent ev );
}
