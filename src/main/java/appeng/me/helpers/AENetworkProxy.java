/*
 * Holds a machine's grid flags and idle power figure and owns its GridNode, which it builds from
 * itself. getGrid and the cache getters throw GridAccessException when there is no node or the
 * node has no grid, and isPowered turns that case into false.
 */
package appeng.me.helpers;

import java.util.Arrays;
import java.util.EnumSet;

import appeng.api.networking.GridFlags;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridHost;
import appeng.api.networking.energy.IEnergyGrid;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.networking.ticking.ITickManager;
import appeng.me.GridAccessException;
import appeng.me.GridNode;

import net.minecraft.tileentity.TileEntity;

/**
 * Keeps a machine's grid node: created when the machine is ready on the server, destroyed when it is
 * removed or unloaded.
 */
public class AENetworkProxy
{
    private final IGridProxyable gp;
    /**
     * setFlags replaces the whole set; getFlags returns this same live set, so edits made by a
     * caller change it too.
     */
    private final EnumSet<GridFlags> flags = EnumSet.noneOf( GridFlags.class );
    private double idlePowerUsage;
    private GridNode node;

    public AENetworkProxy( final IGridProxyable gp )
    {
        this.gp = gp;
    }

    public void setFlags( final GridFlags... flags )
    {
        this.flags.clear();
        this.flags.addAll( Arrays.asList( flags ) );
    }

    public EnumSet<GridFlags> getFlags()
    {
        return this.flags;
    }

    public void setIdlePowerUsage( final double idle )
    {
        this.idlePowerUsage = idle;
    }

    public double getIdlePowerUsage()
    {
        return this.idlePowerUsage;
    }

    public IGridHost getMachine()
    {
        return this.gp;
    }

    public TileEntity getTile()
    {
        return this.gp.getTile();
    }

    public void gridChanged()
    {
        this.gp.gridChanged();
    }

    public void onReady()
    {
        final TileEntity te = this.gp.getTile();
        // Creates the node at most once: only when none exists, func_145831_w() is non-null and
        // its field_72995_K flag is false. Every later call does nothing.
        if( this.node == null && te.func_145831_w() != null && !te.func_145831_w().field_72995_K )
        {
            this.node = new GridNode( this );
            this.node.updateState();
        }
    }

    public void invalidate()
    {
        if( this.node != null )
        {
            final GridNode n = this.node;
            // The field is cleared before destroy, so a repeated invalidate does nothing, even one
            // reached from inside destroy.
            this.node = null;
            n.destroy();
        }
    }

    public GridNode getNode()
    {
        return this.node;
    }

    public IGrid getGrid() throws GridAccessException
    {
        // A missing node and a node not yet in a grid are reported the same way.
        if( this.node == null || this.node.getGrid() == null )
        {
            throw new GridAccessException();
        }
        return this.node.getGrid();
    }

    public IStorageGrid getStorage() throws GridAccessException
    {
        return this.getGrid().getCache( IStorageGrid.class );
    }

    public IEnergyGrid getEnergy() throws GridAccessException
    {
        return this.getGrid().getCache( IEnergyGrid.class );
    }

    public ITickManager getTick() throws GridAccessException
    {
        return this.getGrid().getCache( ITickManager.class );
    }

    public boolean isActive()
    {
        // Returns false rather than throwing when no node exists.
        return this.node != null && this.node.isActive();
    }

    public boolean isPowered()
    {
        try
        {
            // getEnergy throws before isNetworkPowered when there is no grid, so a detached
            // machine reads as unpowered.
            return this.getEnergy().isNetworkPowered();
        }
        catch( final GridAccessException e )
        {
            return false;
        }
    }
}
