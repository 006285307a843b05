/*
 * Base block that always carries a tile entity of one class, created by reflection, and may open a
 * GUI when used. Activation returns false, passing the use on, when there is no GUI or the player
 * is sneaking. Otherwise it opens the GUI chosen by the GuiBridge ordinal at the block's position,
 * on the server only, and reports the use as handled on both sides.
 */
package appeng.block;

import appeng.core.AELog;
import appeng.core.AppEng;
import appeng.core.sync.GuiBridge;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class AEBaseTileBlock extends Block
{
    private final Class<? extends TileEntity> tileEntityType;
    /**
     * May be null, meaning the block has no screen to open.
     */
    private final GuiBridge gui;

    public AEBaseTileBlock( final Class<? extends TileEntity> tileEntityType )
    {
        this( tileEntityType, null );
    }

    public AEBaseTileBlock( final Class<? extends TileEntity> tileEntityType, final GuiBridge gui )
    {
        super( Material.field_151573_f );
        this.tileEntityType = tileEntityType;
        this.gui = gui;
    }

    @Override
    public boolean func_180639_a( final World world, final BlockPos pos, final IBlockState state, final EntityPlayer player, final EnumHand hand,
            final EnumFacing facing, final float hitX, final float hitY, final float hitZ )
    {
        // With no GUI or a sneaking player, returning false leaves the use to the held item or
        // other handlers.
        if( this.gui == null || player.func_70093_af() )
        {
            return false;
        }
        // Only the server opens the GUI; the client still returns true, so it does not treat the
        // use as unhandled.
        if( !world.field_72995_K )
        {
            player.openGui( AppEng.instance(), this.gui.ordinal(), world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() );
        }
        return true;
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
        // newInstance needs an accessible no-argument constructor. If it fails, the error is
        // logged and null is returned, so the block then has no tile entity.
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
