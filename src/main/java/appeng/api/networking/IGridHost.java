package appeng.api.networking;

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
}
