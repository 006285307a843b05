/*
 * Ties an AEBaseTile to the grid through its own AENetworkProxy. The node is created in onReady
 * and torn down both in onChunkUnload and in func_145843_s, and the same node is returned for
 * every side.
 */
package appeng.tile.grid;

import appeng.api.networking.IGridNode;
import appeng.api.util.AEPartLocation;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;
import appeng.tile.AEBaseTile;

import net.minecraft.tileentity.TileEntity;

public class AENetworkTile extends AEBaseTile implements IGridProxyable
{
    private final AENetworkProxy gridProxy = new AENetworkProxy( this );

    @Override
    public AENetworkProxy getProxy()
    {
        return this.gridProxy;
    }

    @Override
    public TileEntity getTile()
    {
        return this;
    }

    @Override
    public IGridNode getGridNode( final AEPartLocation dir )
    {
        return this.gridProxy.getNode();
    }

    @Override
    public void gridChanged()
    {
    }

    @Override
    public void onReady()
    {
        // Runs the base onReady first, then the proxy builds the node.
        super.onReady();
        this.gridProxy.onReady();
    }

    @Override
    public void onChunkUnload()
    {
        super.onChunkUnload();
        // invalidate does nothing once the node is gone, so both teardown paths can run in either
        // order.
        this.gridProxy.invalidate();
    }

    @Override
    public void func_145843_s()
    {
        super.func_145843_s();
        this.gridProxy.invalidate();
    }
}
