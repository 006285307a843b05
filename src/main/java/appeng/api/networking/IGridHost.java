package appeng.api.networking;

import appeng.api.util.AECableType;
import appeng.api.util.AEPartLocation;

/**
 * Something that offers grid nodes to its neighbours.
 */
public interface IGridHost
{
    /**
     * @return the node offered on that side, or null
     */
    IGridNode getGridNode( AEPartLocation dir );

    /**
     * How a cable on that side joins the host.
     */
    default AECableType getCableConnectionType( final AEPartLocation dir )
    {
        return AECableType.SMART;
    }

    /**
     * Called when the host was placed where its owner may not build.
     */
    default void securityBreak()
    {
    }
}
