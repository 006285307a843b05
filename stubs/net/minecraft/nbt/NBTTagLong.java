// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.nbt;

public class NBTTagLong extends NBTPrimitive
{
    public NBTTagLong( long data )
    {
        super( data );
    }

    @Override
    public NBTBase func_74737_b()
    {
        return new NBTTagLong( (long) this.data );
    }
}
