// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.nbt;

public class NBTTagInt extends NBTPrimitive
{
    public NBTTagInt( int data )
    {
        super( data );
    }

    @Override
    public NBTBase func_74737_b()
    {
        return new NBTTagInt( (int) this.data );
    }
}
