/*
 * Block for a cable bus tile. When broken on the server, it drops each part's item form as an item
 * entity at the block's centre.
 */
package appeng.block.networking;

import appeng.block.AEBaseTileBlock;
import appeng.parts.AEBasePart;
import appeng.tile.networking.TileCableBus;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockCableBus extends AEBaseTileBlock
{
    public BlockCableBus()
    {
        super( TileCableBus.class );
    }

    @Override
    public void func_180663_b( final World world, final BlockPos pos, final IBlockState state )
    {
        final TileEntity te = world.func_175625_s( pos );
        // The instanceof check also covers a missing tile, and the server-side check keeps clients
        // from spawning their own drops.
        if( te instanceof TileCableBus && !world.field_72995_K )
        {
            for( final AEBasePart part : ( (TileCableBus) te ).getParts().values() )
            {
                // Adding 0.5 to each coordinate centres the drop in the block; each part gives one
                // entity.
                world.func_72838_d( new EntityItem( world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5,
                        part.getItemStackRepresentation() ) );
            }
        }
    }
}
