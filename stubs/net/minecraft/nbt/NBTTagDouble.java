// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive
{
    public NBTTagDouble( double data )
    {
        super( data );
    }

    @Override
    public byte func_74732_a()
    {
        return 6;
    }

    @Override
    public NBTBase func_74737_b()
    {
        return new NBTTagDouble( (double) this.data );
    }
}
