// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity
{
    private final NBTTagCompound nbt;

    /**
     * Position and type are dropped here; Minecraft's packet keeps them.
     */
    public SPacketUpdateTileEntity( BlockPos blockPos, int tileEntityType, NBTTagCompound nbt )
    {
        this.nbt = nbt;
    }

    public NBTTagCompound func_148857_g()
    {
        return this.nbt;
    }
}
