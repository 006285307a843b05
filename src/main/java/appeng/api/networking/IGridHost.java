/*
 * Owner of grid nodes, looked up by part location. By default every side connects as a SMART cable
 * and a security break does nothing.
 */
package appeng.api.networking;

import appeng.api.util.AECableType;
import appeng.api.util.AEPartLocation;

public interface IGridHost
{
    IGridNode getGridNode( AEPartLocation dir );

    default AECableType getCableConnectionType( final AEPartLocation dir )
    {
        return AECableType.SMART;
    }

    default void securityBreak()
    {
    }
}
