/*
 * Keeps the forward and up facings, which default to north and up, in both the saved NBT and the
 * client update packet whenever canBeRotated holds. The packet carries the bytes from
 * writeToStream as one byte array, and the client reads them back with readFromStream. It asks for
 * a block update only when that method reports a change. Subclasses extend the stream by
 * overriding both stream methods to read and write in the same order. saveChanges and
 * markForUpdate do nothing while the tile has no world.
 */
package appeng.tile;

import java.io.IOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import appeng.core.AELog;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

/**
 * Base of the mod's tiles: a forward/up orientation, a client sync stream carried by the update packet,
 * and onReady once loaded on the server.
 */
public class AEBaseTile extends TileEntity
{
    private EnumFacing forward = EnumFacing.NORTH;
    private EnumFacing up = EnumFacing.UP;

    public boolean canBeRotated()
    {
        return true;
    }

    public EnumFacing getForward()
    {
        return this.forward;
    }

    public EnumFacing getUp()
    {
        return this.up;
    }

    @Override
    public void func_145839_a( final NBTTagCompound data )
    {
        super.func_145839_a( data );
        // Facings load only when the "forward" key exists; "up" is then read without a check of
        // its own, and data lacking the key keeps the defaults.
        if( this.canBeRotated() && data.func_74764_b( "forward" ) )
        {
            // valueOf takes the enum name written by func_189515_b; an unknown name throws
            // IllegalArgumentException.
            this.forward = EnumFacing.valueOf( data.func_74779_i( "forward" ) );
            this.up = EnumFacing.valueOf( data.func_74779_i( "up" ) );
        }
    }

    @Override
    public NBTTagCompound func_189515_b( final NBTTagCompound data )
    {
        super.func_189515_b( data );
        if( this.canBeRotated() )
        {
            data.func_74778_a( "forward", this.forward.name() );
            data.func_74778_a( "up", this.up.name() );
        }
        return data;
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_()
    {
        final ByteBuf stream = Unpooled.buffer();
        try
        {
            this.writeToStream( stream );
        }
        catch( final IOException e )
        {
            // After a write failure the packet still goes out, carrying whatever bytes were
            // written before the error.
            AELog.error( "Could not write the update stream of %s: %s", this, e );
        }
        // Copies the readable bytes out of the Netty buffer into a plain array for the NBT tag.
        final byte[] bytes = new byte[stream.readableBytes()];
        stream.readBytes( bytes );
        final NBTTagCompound data = new NBTTagCompound();
        data.func_74773_a( "X", bytes );
        return new SPacketUpdateTileEntity( this.field_174879_c, 64, data );
    }

    @Override
    public void onDataPacket( final NetworkManager net, final SPacketUpdateTileEntity pkt )
    {
        try
        {
            // copiedBuffer wraps a fresh copy of the received bytes, so reading never touches the
            // packet's own array.
            if( this.readFromStream( Unpooled.copiedBuffer( pkt.func_148857_g().func_74770_j( "X" ) ) ) )
            {
                this.markForUpdate();
            }
        }
        catch( final IOException e )
        {
            AELog.error( "Could not read the update stream of %s: %s", this, e );
        }
    }

    protected void writeToStream( final ByteBuf data ) throws IOException
    {
        if( this.canBeRotated() )
        {
            // Writes one byte per facing by ordinal, and readFromStream must consume them in this
            // same order.
            data.writeByte( this.forward.ordinal() );
            data.writeByte( this.up.ordinal() );
        }
    }

    protected boolean readFromStream( final ByteBuf data ) throws IOException
    {
        if( !this.canBeRotated() )
        {
            return false;
        }
        final EnumFacing oldForward = this.forward;
        final EnumFacing oldUp = this.up;
        // Reads the two bytes in the order writeToStream wrote them.
        this.forward = EnumFacing.func_82600_a( data.readByte() );
        this.up = EnumFacing.func_82600_a( data.readByte() );
        // Returns true only if either facing changed; e.g. forward going from NORTH to EAST makes
        // onDataPacket call markForUpdate.
        return oldForward != this.forward || oldUp != this.up;
    }

    public void markForUpdate()
    {
        if( this.field_145850_b != null )
        {
            final IBlockState state = this.field_145850_b.func_180495_p( this.field_174879_c );
            this.field_145850_b.func_184138_a( this.field_174879_c, state, state, 3 );
        }
    }

    public void saveChanges()
    {
        if( this.field_145850_b != null )
        {
            this.func_70296_d();
        }
    }

    @Override
    public void onLoad()
    {
        if( !this.field_145850_b.field_72995_K )
        {
            this.onReady();
        }
    }

    public void onReady()
    {
    }
}
