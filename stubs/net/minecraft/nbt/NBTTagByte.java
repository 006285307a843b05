// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.nbt;

public class NBTTagByte extends NBTPrimitive
{
    public NBTTagByte( byte data )
    {
        super( data );
    }

    @Override
    public NBTBase func_74737_b()
    {
        return new NBTTagByte( (byte) this.data );
    }
}
