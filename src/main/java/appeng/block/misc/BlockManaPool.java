/*
 * Block for mana pool tiles that drives a comparator. It reports having a comparator output and
 * returns the tile's getComparatorOutput, or 0 when the position holds no TileManaPoolBase.
 */
package appeng.block.misc;

import appeng.block.AEBaseTileBlock;
import appeng.tile.misc.TileManaPoolBase;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockManaPool extends AEBaseTileBlock
{
    public BlockManaPool( final Class<? extends TileManaPoolBase> tileEntityType )
    {
        super( tileEntityType );
    }

    @Override
    public boolean func_149740_M( final IBlockState state )
    {
        return true;
    }

    @Override
    public int func_180641_l( final IBlockState state, final World world, final BlockPos pos )
    {
        final TileEntity te = world.func_175625_s( pos );
        // The instanceof check covers a missing or different tile, giving a signal of 0 instead of
        // a failed cast.
        return te instanceof TileManaPoolBase ? ( (TileManaPoolBase) te ).getComparatorOutput() : 0;
    }
}
