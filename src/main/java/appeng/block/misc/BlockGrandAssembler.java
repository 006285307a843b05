/*
 * Puts the master tile at the bottom centre and fills each air position of the 3×3×3 cube with a
 * proxy block that stores the master's position. After each proxy is linked, grid nodes next to it
 * are told to update their state. On break, a proxy is cleared only if its stored master is this
 * position. structure gives both paths the same 26 positions in a fixed order.
 */
package appeng.block.misc;

import appeng.block.AEBaseTileBlock;
import appeng.me.helpers.IGridProxyable;
import appeng.tile.misc.TileGrandAssembler;
import appeng.tile.misc.TileMultiblockProxy;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The Grand Assembler's block: placing it fills the free positions of its 3×3×3 structure, the block at
 * the bottom centre, with proxies linked to it; breaking it removes them.
 */
public class BlockGrandAssembler extends AEBaseTileBlock
{
    /**
     * Placed at every free position; its tile entity must be a TileMultiblockProxy, because
     * placement casts it.
     */
    private final Block proxyBlock;

    public BlockGrandAssembler( final Block proxyBlock )
    {
        super( TileGrandAssembler.class );
        this.proxyBlock = proxyBlock;
    }

    @Override
    public void func_180633_a( final World world, final BlockPos pos, final IBlockState state, final EntityLivingBase placer, final ItemStack stack )
    {
        for( final BlockPos p : structure( pos ) )
        {
            // Only air positions are filled; occupied positions stay as they are, so the structure
            // can have gaps.
            if( world.func_180495_p( p ).func_177230_c() == Blocks.field_150350_a )
            {
                // Setting the block creates the proxy's tile entity, which the next line reads
                // back and links to this master; the cast throws if the proxy block makes a
                // different tile.
                world.func_175656_a( p, this.proxyBlock.func_176223_P() );
                ( (TileMultiblockProxy) world.func_175625_s( p ) ).setMasterPos( pos );
                // the linked proxy offers the master's node: the machines around it look again
                for( final EnumFacing side : EnumFacing.field_82609_l )
                {
                    // Any neighbour on the six sides that is IGridProxyable with a non-null node
                    // is updated, including other proxies of this structure.
                    final TileEntity te = world.func_175625_s( p.func_177972_a( side ) );
                    if( te instanceof IGridProxyable && ( (IGridProxyable) te ).getProxy().getNode() != null )
                    {
                        ( (IGridProxyable) te ).getProxy().getNode().updateState();
                    }
                }
            }
        }
    }

    @Override
    public void func_180663_b( final World world, final BlockPos pos, final IBlockState state )
    {
        for( final BlockPos p : structure( pos ) )
        {
            final TileEntity te = world.func_175625_s( p );
            // Matching on the master position leaves proxies that point at a different master
            // untouched.
            if( te instanceof TileMultiblockProxy && pos.equals( ( (TileMultiblockProxy) te ).getMasterPos() ) )
            {
                world.func_175698_g( p );
            }
        }
    }

    /**
     * Walks y from 0 to 2 and x, z from -1 to 1, skipping offset (0,0,0), which leaves 27 - 1 = 26
     * entries and fills the array exactly. The first entry is master + (-1, 0, -1) and the last is
     * master + (1, 2, 1).
     */
    private static BlockPos[] structure( final BlockPos master )
    {
        final BlockPos[] others = new BlockPos[26];
        int i = 0;
        for( int y = 0; y < 3; y++ )
        {
            for( int x = -1; x < 2; x++ )
            {
                for( int z = -1; z < 2; z++ )
                {
                    if( x != 0 || y != 0 || z != 0 )
                    {
                        others[i++] = master.func_177982_a( x, y, z );
                    }
                }
            }
        }
        return others;
    }
}
