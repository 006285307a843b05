// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.nbt;

import java.util.Objects;

public abstract class NBTPrimitive extends NBTBase
{
    final Object data;

    NBTPrimitive( Object data )
    {
        this.data = data;
    }

    @Override
    public boolean equals( Object o )
    {
        return o != null && o.getClass() == this.getClass() && Objects.equals( ( (NBTPrimitive) o ).data, this.data );
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode( this.data );
    }
}
