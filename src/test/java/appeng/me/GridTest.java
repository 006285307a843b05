/*
 * Checks two grid rules. Neighbouring machines share a grid and its power until a middle machine
 * is removed. Powered insert and extract move only as much as the grid's energy pays for. The
 * second test stubs the energy grid with a single mutable value.
 */
package appeng.me;

import static appeng.TestGame.mana;
import static appeng.TestGame.place;
import static appeng.TestGame.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import appeng.TestGame;
import appeng.api.config.Actionable;
import appeng.api.networking.energy.IEnergyGrid;
import appeng.api.storage.ICellInventoryHandler;
import appeng.api.storage.data.IAEFluidStack;
import appeng.me.storage.ManaCellInventory;
import appeng.tile.storage.TileDrive;
import appeng.util.Platform;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

class GridTest
{
    @Test
    void gridsJoinThroughNeighboursAndSplitWhenOneLeaves() throws Exception
    {
        final World world = TestGame.start();
        place( world, new BlockPos( 10, 5, 0 ), "creative_energy_cell" );
        final TileDrive near = place( world, new BlockPos( 11, 5, 0 ), "drive" );
        place( world, new BlockPos( 12, 5, 0 ), "drive" );
        final TileDrive far = place( world, new BlockPos( 13, 5, 0 ), "drive" );
        // The far drive gets power through the two drives between it and the cell.
        assertTrue( far.getProxy().isPowered() );

        // Removing the middle drive leaves two grids; only the one touching the cell stays
        // powered.
        world.func_175698_g( new BlockPos( 12, 5, 0 ) );
        assertNotSame( near.getProxy().getGrid(), far.getProxy().getGrid() );
        assertFalse( far.getProxy().isPowered() );
        assertTrue( near.getProxy().isPowered() );
    }

    @Test
    void movingStacksCostsPower() throws Exception
    {
        TestGame.start();
        // Held in an array so the anonymous grid below can change it.
        final double[] power = { 2.5 };
        final IEnergyGrid energy = new IEnergyGrid()
        {
            @Override
            public double extractAEPower( double amt, Actionable mode )
            {
                // Gives at most what is held and deducts only on MODULATE, so a SIMULATE call can
                // probe without spending.
                final double taken = Math.min( amt, power[0] );
                if( mode == Actionable.MODULATE )
                {
                    power[0] -= taken;
                }
                return taken;
            }

            @Override
            public boolean isNetworkPowered()
            {
                return power[0] > 0;
            }
        };
        final ICellInventoryHandler<IAEFluidStack> cell = ManaCellInventory.getCell( stack( "mana_storage_cell_1k" ), null );

        // With 2.5 power, 2500 of 10000 mana go in and the 7500 that don't are returned; with 1
        // power, 1000 of 2000 come out.
        assertEquals( 7500, Platform.poweredInsert( energy, cell, mana( 10000 ), null ).getStackSize() );
        power[0] = 1;
        assertEquals( 1000, Platform.poweredExtraction( energy, cell, mana( 2000 ), null ).getStackSize() );
        // Power is now 0, so the grid reports unpowered and nothing is extracted.
        assertEquals( null, Platform.poweredExtraction( energy, cell, mana( 2000 ), null ) );
    }
}
