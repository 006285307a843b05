/*
 * Base for cable-bus parts: each part owns an AENetworkProxy built on itself, and it reports as
 * its tile whatever setHost last gave it. It returns the same proxy node for every side. Activity
 * and power both come from the proxy, so both read false until the proxy has a node.
 */
package appeng.parts;

import appeng.api.networking.IGridNode;
import appeng.api.parts.IPartModel;
import appeng.api.util.AEPartLocation;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public abstract class AEBasePart implements IGridProxyable
{
    private final AENetworkProxy proxy = new AENetworkProxy( this );
    private TileEntity host;

    public void setHost( final TileEntity host )
    {
        this.host = host;
    }

    @Override
    public AENetworkProxy getProxy()
    {
        return this.proxy;
    }

    @Override
    public TileEntity getTile()
    {
        return this.host;
    }

    @Override
    public IGridNode getGridNode( final AEPartLocation dir )
    {
        return this.proxy.getNode();
    }

    @Override
    public void gridChanged()
    {
    }

    public boolean isActive()
    {
        return this.proxy.isActive();
    }

    public boolean isPowered()
    {
        return this.proxy.isPowered();
    }

    public abstract IPartModel getStaticModels();

    public abstract ItemStack getItemStackRepresentation();
}
