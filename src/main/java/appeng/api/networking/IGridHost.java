package appeng.api.networking;

import appeng.api.util.AECableType;
import appeng.api.util.AEPartLocation;

public interface IGridHost
{
    /**
     * @return the node offered on that side, or null
     */
    IGridNode getGridNode( AEPartLocation dir );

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
