// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagByteArray extends NBTBase
{
    final byte[] data;

    public NBTTagByteArray( byte[] data )
    {
        this.data = data;
    }

    @Override
    public NBTBase func_74737_b()
    {
        return new NBTTagByteArray( this.data.clone() );
    }

    @Override
    public boolean equals( Object o )
    {
        return o instanceof NBTTagByteArray && Arrays.equals( ( (NBTTagByteArray) o ).data, this.data );
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode( this.data );
    }
}
