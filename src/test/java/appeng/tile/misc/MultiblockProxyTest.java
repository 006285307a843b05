/*
 * Tests the proxies of a grand assembler multiblock. It checks which neighbours join the master's
 * grid, which sides offer the master's node, and how capabilities pass through. It also checks how
 * the master position reaches the client and loads from NBT, and that a security break on a proxy
 * removes the structure. Each test places a fresh master and reaches the proxies by offset from
 * it.
 */
package appeng.tile.misc;

import static appeng.TestGame.place;
import static appeng.TestGame.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import appeng.TestGame;
import appeng.api.util.AEPartLocation;
import appeng.tile.storage.TileDrive;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

class MultiblockProxyTest
{
    private static final BlockPos MASTER = new BlockPos( 20, 10, 20 );
    private static final Capability<String> CAP = new Capability<>( "test" );
    private World world;
    private TileGrandAssembler master;

    @BeforeEach
    void placeMaster() throws Exception
    {
        this.world = TestGame.start();
        // Clears a 5 by 5 by 3 box around the master: x and z run from -2 to 2 via i % 5 and i / 5
        // % 5, and y runs from 0 to 2 via i / 25.
        for( int i = 0; i < 75; i++ )
        {
            this.world.func_175698_g( MASTER.func_177982_a( i % 5 - 2, i / 25, i / 5 % 5 - 2 ) );
        }
        place( this.world, MASTER.func_177982_a( 2, 0, 0 ), "creative_energy_cell" );
        final ItemBlock item = (ItemBlock) TestGame.stack( "grand_assembler" ).func_77973_b();
        // Placing the master also creates the proxy tiles the tests read at offsets around it.
        item.placeBlockAt( TestGame.stack( "grand_assembler" ), null, this.world, MASTER, EnumFacing.UP, 0, 0, 0, item.func_179223_d().func_176223_P() );
        this.master = (TileGrandAssembler) this.world.func_175625_s( MASTER );
    }

    private TileMultiblockProxy proxy( int x, int y, int z )
    {
        return (TileMultiblockProxy) this.world.func_175625_s( MASTER.func_177982_a( x, y, z ) );
    }

    @Test
    void machinesBesideTheBottomPlatformJoinTheMastersGrid() throws Exception
    {
        // A drive beside the bottom layer joins the master's grid and becomes active; one touching
        // an upper layer stays on its own grid.
        final TileDrive beside = place( this.world, MASTER.func_177982_a( -2, 0, 0 ), "drive" );
        final TileDrive above = place( this.world, MASTER.func_177982_a( 0, 1, -2 ), "drive" );
        tick( 1 );

        assertSame( this.master.getProxy().getGrid(), beside.getProxy().getGrid() );
        assertTrue( beside.getProxy().isActive() );
        assertNotSame( this.master.getProxy().getGrid(), above.getProxy().getGrid() );

        // A fresh proxy fed another proxy's update packet learns the master's position.
        final TileMultiblockProxy synced = new TileMultiblockProxy();
        synced.onDataPacket( null, this.proxy( 1, 2, 1 ).func_189518_D_() );
        assertEquals( MASTER, synced.getMasterPos() );
    }

    @Test
    void theSideFacingTheMasterOffersNoNodeAndNbtWithoutMasterUnlinks()
    {
        final TileMultiblockProxy east = this.proxy( 1, 0, 0 );
        // The west side of the proxy east of the master faces the master and has no node; its east
        // side hands out the master's node.
        assertNull( east.getGridNode( AEPartLocation.WEST ) );
        assertSame( this.master.getProxy().getNode(), east.getGridNode( AEPartLocation.EAST ) );

        // Loading NBT without a master position unlinks the proxy, so even the east side then has
        // no node.
        east.func_145839_a( new NBTTagCompound() );
        assertNull( east.getGridNode( AEPartLocation.EAST ) );
    }

    @Test
    void capabilitiesComeOnlyFromAMasterOnTheSameLevel()
    {
        // Swaps in a master tile that answers only for CAP, so the test sees exactly what the
        // proxies pass through.
        this.world.func_175690_a( MASTER, new TileEntity()
        {
            @Override
            public boolean hasCapability( Capability<?> capability, EnumFacing facing )
            {
                return capability == CAP;
            }

            @Override
            @SuppressWarnings( "unchecked" )
            public <T> T getCapability( Capability<T> capability, EnumFacing facing )
            {
                return capability == CAP ? (T) "from master" : null;
            }
        } );

        // A proxy on the master's level forwards both the query and the result; one a level up
        // offers neither.
        assertTrue( this.proxy( 0, 0, 1 ).hasCapability( CAP, EnumFacing.NORTH ) );
        assertEquals( "from master", this.proxy( 0, 0, 1 ).getCapability( CAP, EnumFacing.NORTH ) );
        assertFalse( this.proxy( 0, 1, 0 ).hasCapability( CAP, EnumFacing.NORTH ) );
        assertNull( this.proxy( 0, 1, 0 ).getCapability( CAP, EnumFacing.NORTH ) );
    }

    @Test
    void aSecurityBreakTakesTheMultiblockDown()
    {
        this.proxy( -1, 2, -1 ).securityBreak();

        // Both the master and the proxy that was broken become air.
        assertSame( Blocks.field_150350_a, this.world.func_180495_p( MASTER ).func_177230_c() );
        assertSame( Blocks.field_150350_a, this.world.func_180495_p( MASTER.func_177982_a( -1, 2, -1 ) ).func_177230_c() );
    }
}
