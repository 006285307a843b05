/*
 * A network tile that needs a channel, has ten cell slots and offers each slot's cell to the
 * network as a storage inventory. Any slot change saves the tile and posts
 * MENetworkCellArrayUpdate to the grid. getCellArray is empty while the proxy is inactive and
 * leaves out slots with no handler for the requested channel. Cells save through
 * saveChanges(ICellInventory), which persists the cell and then marks the tile.
 */
package appeng.tile.storage;

import java.util.ArrayList;
import java.util.List;

import appeng.api.AEApi;
import appeng.api.networking.GridFlags;
import appeng.api.networking.events.MENetworkCellArrayUpdate;
import appeng.api.storage.ICellContainer;
import appeng.api.storage.ICellInventory;
import appeng.api.storage.ICellInventoryHandler;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEStack;
import appeng.me.GridAccessException;
import appeng.tile.grid.AENetworkTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

public class TileDrive extends AENetworkTile implements ICellContainer
{
    /**
     * Ten slots; every change in any slot goes through onCellsChanged.
     */
    private final ItemStackHandler inv = new ItemStackHandler( 10 )
    {
        @Override
        protected void onContentsChanged( final int slot )
        {
            TileDrive.this.onCellsChanged();
        }
    };

    public TileDrive()
    {
        this.getProxy().setFlags( GridFlags.REQUIRE_CHANNEL );
        this.getProxy().setIdlePowerUsage( 2.0 );
    }

    public IItemHandlerModifiable getInternalInventory()
    {
        return this.inv;
    }

    private void onCellsChanged()
    {
        this.saveChanges();
        try
        {
            // With no node or grid the event is dropped, but the tile was already marked for
            // saving above.
            this.getProxy().getGrid().postEvent( new MENetworkCellArrayUpdate() );
        }
        catch( final GridAccessException ignored )
        {
        }
    }

    @Override
    public <T extends IAEStack<T>> List<IMEInventory<T>> getCellArray( final IStorageChannel<T> channel )
    {
        final List<IMEInventory<T>> cells = new ArrayList<>();
        // An inactive drive reports no cells, even when its slots are filled.
        if( this.getProxy().isActive() )
        {
            for( int slot = 0; slot < this.inv.getSlots(); slot++ )
            {
                // A null handler, as ManaCellHandler gives for any channel but fluids, leaves that
                // slot out.
                final ICellInventoryHandler<T> handler = AEApi.instance().registries().cell().getCellInventory( this.inv.getStackInSlot( slot ), this, channel );
                if( handler != null )
                {
                    cells.add( handler );
                }
            }
        }
        return cells;
    }

    @Override
    public void saveChanges( final ICellInventory<?> cellInventory )
    {
        // The cell persists its own data before the tile is marked as changed.
        cellInventory.persist();
        this.saveChanges();
    }

    @Override
    public void func_145839_a( final NBTTagCompound data )
    {
        super.func_145839_a( data );
        this.inv.deserializeNBT( data.func_74775_l( "inv" ) );
    }

    @Override
    public NBTTagCompound func_189515_b( final NBTTagCompound data )
    {
        super.func_189515_b( data );
        data.func_74782_a( "inv", this.inv.serializeNBT() );
        return data;
    }
}
