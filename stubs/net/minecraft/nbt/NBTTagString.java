// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.nbt;

public class NBTTagString extends NBTPrimitive
{
    public NBTTagString( String data )
    {
        super( data );
    }

    @Override
    public NBTBase func_74737_b()
    {
        return new NBTTagString( (String) this.data );
    }
}
