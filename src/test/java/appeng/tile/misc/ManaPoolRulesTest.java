/*
 * Checks the rules of mana pools one at a time. These cover how the throughput budget is spent per
 * tick, when an export pool sleeps and wakes, idling without power, clamping on load, client sync
 * and the comparator level. Each test gets a fresh world with an energy cell and a drive holding a
 * mana cell, and a pool placed next to the drive.
 */
package appeng.tile.misc;

import static appeng.TestGame.mana;
import static appeng.TestGame.place;
import static appeng.TestGame.stack;
import static appeng.TestGame.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import appeng.TestGame;
import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.storage.channels.IFluidStorageChannel;
import appeng.tile.storage.TileDrive;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

class ManaPoolRulesTest
{
    private World world;

    @BeforeEach
    void build() throws Exception
    {
        this.world = TestGame.start();
        // Clears x 0 to 3 first so a rebuilt world holds no block from an earlier test.
        for( int x = 0; x < 4; x++ )
        {
            this.world.func_175698_g( new BlockPos( x, 0, 0 ) );
        }
        place( this.world, new BlockPos( 0, 0, 0 ), "creative_energy_cell" );
        final TileDrive drive = place( this.world, new BlockPos( 1, 0, 0 ), "drive" );
        drive.getInternalInventory().setStackInSlot( 0, stack( "mana_storage_cell_1k" ) );
    }

    /**
     * Places the pool at x 2 beside the drive and ticks once so it joins the grid before the test
     * drives it.
     */
    private <T extends TileManaPoolBase> T pool( String block )
    {
        final T pool = place( this.world, new BlockPos( 2, 0, 0 ), block );
        tick( 1 );
        return pool;
    }

    @Test
    void theThroughputBudgetCarriesItsRemainder()
    {
        final TileManaPoolImport pool = this.pool( "mana_pool_import" );
        pool.recieveMana( 1000 );
        // At 30 a second each tick is worth 1.5: the first tick moves 1 and keeps the half, and
        // the second moves 2.
        pool.setReportingValue( 30 );

        assertEquals( TickRateModulation.URGENT, pool.tickingRequest( pool.getProxy().getNode(), 1 ) );
        assertEquals( 999, pool.getStoredMana() );
        pool.tickingRequest( pool.getProxy().getNode(), 1 );
        assertEquals( 997, pool.getStoredMana() );
        pool.recieveMana( 10000 );
        // A 5000-tick call moves only 1800, so a long gap does not pay out its full 7500.
        pool.tickingRequest( pool.getProxy().getNode(), 5000 );
        assertEquals( 10997 - 1800, pool.getStoredMana() );

        // A throughput of 0 moves the whole buffer in one tick; an empty pool then asks to sleep.
        pool.setReportingValue( 0 );
        pool.tickingRequest( pool.getProxy().getNode(), 1 );
        assertEquals( 0, pool.getStoredMana() );
        assertEquals( TickRateModulation.SLEEP, pool.tickingRequest( pool.getProxy().getNode(), 1 ) );

        // The 200 ticks spent empty build no budget: at 600 a second one tick moves just 30 of the
        // new 5000.
        pool.setReportingValue( 600 );
        tick( 200 );
        pool.recieveMana( 5000 );
        tick( 1 );
        assertEquals( 4970, pool.getStoredMana() );
    }

    @Test
    void anExportPoolSleepsAfterEmptyPullsAndWakesOnWatchedMana() throws Exception
    {
        // the grid's tick after placing made the first empty pull
        final TileManaPoolExport pool = this.pool( "mana_pool_export" );
        // An export pool that keeps finding nothing first slows and then sleeps.
        assertEquals( TickRateModulation.SLOWER, pool.tickingRequest( pool.getProxy().getNode(), 1 ) );
        assertEquals( TickRateModulation.SLEEP, pool.tickingRequest( pool.getProxy().getNode(), 1 ) );
        tick( 5 );

        // Mana entering the network's fluid inventory wakes it, and it pulls all 700 on the next
        // tick.
        pool.getProxy().getStorage().getInventory( AEApi.instance().storage().getStorageChannel( IFluidStorageChannel.class ) )
                .injectItems( mana( 700 ), Actionable.MODULATE, null );
        tick( 1 );
        assertEquals( 700, pool.getStoredMana() );
    }

    @Test
    void withoutPowerThePoolIdles()
    {
        this.world.func_175698_g( new BlockPos( 0, 0, 0 ) );
        final TileManaPoolImport pool = this.pool( "mana_pool_import" );
        pool.recieveMana( 10 );
        // With the cell removed the grid has no power, so the pool reports idle and keeps its 10.
        assertEquals( TickRateModulation.IDLE, pool.tickingRequest( pool.getProxy().getNode(), 1 ) );
        assertEquals( 10, pool.getStoredMana() );
    }

    @Test
    void loadingClampsAndTheStreamSyncsTheClient()
    {
        final TileManaPoolImport pool = this.pool( "mana_pool_import" );
        final NBTTagCompound data = new NBTTagCompound();
        // A buffer above the cap loads as 5,000,000, and a negative throughput loads as 0.
        data.func_74772_a( "manaBuffer", 9_000_000L );
        data.func_74772_a( "manaThroughput", -5 );
        pool.func_145839_a( data );
        assertEquals( 5_000_000L, pool.getStoredMana() );
        assertEquals( 0, pool.getReportingValue() );

        pool.setReportingValue( 77 );
        // With the throughput key missing, load keeps the current 77.
        data.func_82580_o( "manaThroughput" );
        data.func_74772_a( "manaBuffer", 1234 );
        pool.func_145839_a( data );
        assertEquals( 77, pool.getReportingValue() );

        // A full save, written and then read by a new tile, restores the buffer.
        final TileManaPoolImport saved = new TileManaPoolImport();
        saved.func_145839_a( pool.func_189515_b( new NBTTagCompound() ) );
        assertEquals( 1234, saved.getStoredMana() );

        final TileManaPoolImport client = new TileManaPoolImport();
        client.func_145834_a( new World( true ) );
        // The update packet carries buffer and throughput to a client-side tile.
        client.onDataPacket( null, pool.func_189518_D_() );
        assertEquals( 1234, client.getStoredMana() );
        assertEquals( 77, client.getReportingValue() );
    }

    @Test
    void theComparatorScalesTheFillToFifteen()
    {
        final TileManaPoolImport pool = this.pool( "mana_pool_import" );
        final BlockPos pos = pool.func_174877_v();
        // The comparator gives 0 for an empty pool, 1 for a single unit, and 7 at half of
        // 5,000,000, since 15 * 0.5 = 7.5 rounds down.
        final int[] expected = { 0, 1, 7 };
        final long[] mana = { 0, 1, 2_500_000 };
        for( int i = 0; i < mana.length; i++ )
        {
            // addMana is given the difference, so the pool lands exactly on each target.
            pool.addMana( mana[i] - pool.getStoredMana() );
            assertEquals( expected[i], this.world.func_180495_p( pos ).func_177230_c().func_180641_l( this.world.func_180495_p( pos ), this.world, pos ) );
        }
    }
}
