/*
 * Contract for grid hosts that give an AENetworkProxy their proxy, their tile and a grid-change
 * callback.
 */
package appeng.me.helpers;

import appeng.api.networking.IGridHost;

import net.minecraft.tileentity.TileEntity;

public interface IGridProxyable extends IGridHost
{
    AENetworkProxy getProxy();

    TileEntity getTile();

    void gridChanged();
}
