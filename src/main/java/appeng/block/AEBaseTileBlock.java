package appeng.block;

import appeng.core.AELog;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A block whose tile is a new instance of the given class.
 */
public class AEBaseTileBlock extends Block
{
    private final Class<? extends TileEntity> tileEntityType;

    public AEBaseTileBlock( final Class<? extends TileEntity> tileEntityType )
    {
        super( Material.field_151573_f );
        this.tileEntityType = tileEntityType;
    }

    public Class<? extends TileEntity> getTileEntityClass()
    {
        return this.tileEntityType;
    }

    @Override
    public boolean hasTileEntity( final IBlockState state )
    {
        return true;
    }

    @Override
    public TileEntity createTileEntity( final World world, final IBlockState state )
    {
        try
        {
            return this.tileEntityType.newInstance();
        }
        catch( final InstantiationException | IllegalAccessException e )
        {
            AELog.error( "Could not create %s: %s", this.tileEntityType, e );
            return null;
        }
    }
}
