// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public abstract class TileEntity
{
    public static final Map<ResourceLocation, Class<? extends TileEntity>> field_190562_f = new HashMap<>();

    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;

    public static void func_190560_a( String id, Class<? extends TileEntity> clazz )
    {
        field_190562_f.put( new ResourceLocation( id ), clazz );
    }

    public World func_145831_w()
    {
        return this.field_145850_b;
    }

    public void func_145834_a( World world )
    {
        this.field_145850_b = world;
    }

    public BlockPos func_174877_v()
    {
        return this.field_174879_c;
    }

    public void func_174878_a( BlockPos pos )
    {
        this.field_174879_c = pos;
    }

    public Block func_145838_q()
    {
        return this.field_145850_b.func_180495_p( this.field_174879_c ).func_177230_c();
    }

    public void func_145839_a( NBTTagCompound compound )
    {
        this.field_174879_c = new BlockPos( compound.func_74762_e( "x" ), compound.func_74762_e( "y" ), compound.func_74762_e( "z" ) );
    }

    public NBTTagCompound func_189515_b( NBTTagCompound compound )
    {
        // Writes only x, y and z, while Minecraft also writes the registered id under "id" and
        // Forge adds its own data.
        compound.func_74768_a( "x", this.field_174879_c.func_177958_n() );
        compound.func_74768_a( "y", this.field_174879_c.func_177956_o() );
        compound.func_74768_a( "z", this.field_174879_c.func_177952_p() );
        return compound;
    }

    /**
     * Does nothing here, while Minecraft marks the chunk as changed and updates comparator output
     * next to the block.
     */
    public void func_70296_d()
    {
    }

    public boolean func_145837_r()
    {
        return this.field_145846_f;
    }

    public void func_145843_s()
    {
        this.field_145846_f = true;
    }

    public void func_145829_t()
    {
        this.field_145846_f = false;
    }

    public NBTTagCompound func_189517_E_()
    {
        return this.func_189515_b( new NBTTagCompound() );
    }

    @Nullable
    public SPacketUpdateTileEntity func_189518_D_()
    {
        return null;
    }

    public void onDataPacket( NetworkManager net, SPacketUpdateTileEntity pkt )
    {
    }

    public void handleUpdateTag( NBTTagCompound tag )
    {
        this.func_145839_a( tag );
    }

    /**
     * Always false here, while Forge answers from the capabilities attached to the tile.
     */
    public boolean hasCapability( Capability<?> capability, @Nullable EnumFacing facing )
    {
        return false;
    }

    @Nullable
    public <T> T getCapability( Capability<T> capability, @Nullable EnumFacing facing )
    {
        return null;
    }

    public void onLoad()
    {
    }

    public void onChunkUnload()
    {
    }
}
