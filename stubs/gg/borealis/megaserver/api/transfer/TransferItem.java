// Stand-in for the megaserver transfer service (DESIGN.md): only the members this project calls.
package gg.borealis.megaserver.api.transfer;

import net.minecraft.nbt.NBTTagCompound;

public final class TransferItem
{
    private final NBTTagCompound stack;
    private final int count;

    public TransferItem( NBTTagCompound stack, int count )
    {
        this.stack = stack;
        this.count = count;
    }

    public NBTTagCompound getStack()
    {
        return this.stack;
    }

    public int getCount()
    {
        return this.count;
    }
}
