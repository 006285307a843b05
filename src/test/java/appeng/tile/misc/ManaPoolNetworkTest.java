/*
 * Runs mana through a real grid. An import pool pushes mana into a mana cell in a drive at its set
 * throughput. An export pool then pulls the cell empty and can be drained by a burst. The test
 * ends by rendering the export pool once with its tile renderer.
 */
package appeng.tile.misc;

import static appeng.TestGame.place;
import static appeng.TestGame.stack;
import static appeng.TestGame.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import appeng.TestGame;
import appeng.api.AEApi;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.channels.IFluidStorageChannel;
import appeng.api.storage.data.IAEFluidStack;
import appeng.me.storage.ManaCellInventory;
import appeng.tile.storage.TileDrive;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

class ManaPoolNetworkTest
{
    @Test
    void poolsMoveManaBothWaysWithinTheirThroughput() throws Exception
    {
        final World world = TestGame.start();
        place( world, new BlockPos( 0, 0, 0 ), "creative_energy_cell" );
        final TileDrive drive = place( world, new BlockPos( 1, 0, 0 ), "drive" );
        // The cell stack is read back from the drive, so its tag can be checked after the pools
        // act on it.
        drive.getInternalInventory().setStackInSlot( 0, stack( "mana_storage_cell_1k" ) );
        final ItemStack cell = drive.getInternalInventory().getStackInSlot( 0 );
        tick( 1 );
        final TileManaPoolImport in = place( world, new BlockPos( 2, 0, 0 ), "mana_pool_import" );
        // A throughput of 2000 over 21 ticks should move about 2000 of the 10000 received; the
        // assertion allows 100 either way.
        in.setReportingValue( 2000 );
        if( in.canRecieveManaFromBursts() && !in.isFull() )
        {
            in.recieveMana( 10000 );
        }
        tick( 21 );

        final long stored = ManaCellInventory.readStoredMana( cell );
        assertTrue( stored >= 1900 && stored <= 2100, "moved " + stored );
        // The pool keeps exactly what it didn't move, and the grid's fluid listing shows the same
        // amount as the cell's tag.
        assertEquals( 10000 - stored, in.getCurrentMana() );
        final IMEMonitor<IAEFluidStack> inv = drive.getProxy().getStorage().getInventory( AEApi.instance().storage().getStorageChannel( IFluidStorageChannel.class ) );
        assertEquals( stored, inv.getAvailableItems( inv.getChannel().createList() ).iterator().next().getStackSize() );

        world.func_175698_g( new BlockPos( 2, 0, 0 ) );
        // The export pool sits beside the energy cell, not the drive, and within 3 ticks it has
        // taken every drop from the cell.
        final TileManaPoolExport out = place( world, new BlockPos( 0, 0, 1 ), "mana_pool_export" );
        tick( 3 );
        assertEquals( 0, ManaCellInventory.readStoredMana( cell ) );
        assertEquals( stored, out.getStoredMana() );
        // A negative burst drains the pool by 500.
        out.recieveMana( -500 );
        assertEquals( stored - 500, out.getCurrentMana() );

        TileEntityRendererDispatcher.field_147556_a.func_147547_b( TileManaPoolExport.class ).func_192841_a( out, 0, 0, 0, 0, 0, 1 );
    }
}
