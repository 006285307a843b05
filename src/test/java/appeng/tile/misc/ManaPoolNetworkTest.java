package appeng.tile.misc;

import static appeng.TestGame.mana;
import static appeng.TestGame.place;
import static appeng.TestGame.stack;
import static appeng.TestGame.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import appeng.TestGame;
import appeng.api.AEApi;
import appeng.api.config.Actionable;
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
    private World world;
    private TileDrive drive;
    private ItemStack cell;

    @BeforeEach
    void build() throws Exception
    {
        this.world = TestGame.start();
        for( BlockPos pos : new BlockPos[] { new BlockPos( 0, 0, 0 ), new BlockPos( 1, 0, 0 ), new BlockPos( 2, 0, 0 ), new BlockPos( 0, 0, 1 ) } )
        {
            this.world.func_175698_g( pos );
        }
        place( this.world, new BlockPos( 0, 0, 0 ), "creative_energy_cell" );
        this.drive = place( this.world, new BlockPos( 1, 0, 0 ), "drive" );
        this.drive.getInternalInventory().setStackInSlot( 0, stack( "mana_storage_cell_1k" ) );
        this.cell = this.drive.getInternalInventory().getStackInSlot( 0 );
        tick( 1 );
    }

    private IMEMonitor<IAEFluidStack> fluids( TileManaPoolBase pool ) throws Exception
    {
        return pool.getProxy().getStorage().getInventory( AEApi.instance().storage().getStorageChannel( IFluidStorageChannel.class ) );
    }

    @Test
    void theNetworkStoresManaInTheDrivesCell() throws Exception
    {
        final IMEMonitor<IAEFluidStack> inv = this.drive.getProxy().getStorage()
                .getInventory( AEApi.instance().storage().getStorageChannel( IFluidStorageChannel.class ) );

        assertNull( inv.injectItems( mana( 5000 ), Actionable.MODULATE, null ) );
        assertEquals( 1200, inv.extractItems( mana( 1200 ), Actionable.MODULATE, null ).getStackSize() );

        assertEquals( 3800, inv.getAvailableItems( inv.getChannel().createList() ).iterator().next().getStackSize() );
        assertEquals( 3800, ManaCellInventory.readStoredMana( this.cell ) );
    }

    @Test
    void poolsMoveManaBothWaysWithinTheirThroughput() throws Exception
    {
        final TileManaPoolImport in = place( this.world, new BlockPos( 2, 0, 0 ), "mana_pool_import" );
        in.setReportingValue( 2000 );
        if( in.canRecieveManaFromBursts() && !in.isFull() )
        {
            in.recieveMana( 10000 );
        }
        tick( 21 );

        final long stored = ManaCellInventory.readStoredMana( this.cell );
        assertTrue( stored >= 1900 && stored <= 2100, "moved " + stored );
        assertEquals( 10000 - stored, in.getCurrentMana() );

        this.world.func_175698_g( new BlockPos( 2, 0, 0 ) );
        final TileManaPoolExport out = place( this.world, new BlockPos( 0, 0, 1 ), "mana_pool_export" );
        tick( 3 );
        assertEquals( 0, ManaCellInventory.readStoredMana( this.cell ) );
        assertTrue( fluids( out ).getAvailableItems( fluids( out ).getChannel().createList() ).isEmpty() );
        assertEquals( stored, out.getStoredMana() );
        out.recieveMana( -500 );
        assertEquals( stored - 500, out.getCurrentMana() );

        TileEntityRendererDispatcher.field_147556_a.func_147547_b( TileManaPoolExport.class ).func_192841_a( out, 0, 0, 0, 0, 0, 1 );
    }
}
