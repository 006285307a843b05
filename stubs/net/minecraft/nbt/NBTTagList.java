// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
    final List<NBTBase> field_74747_a = new ArrayList<>();

    /**
     * Accepts any tag type; Minecraft keeps a list to one type and drops others with a warning.
     */
    public void func_74742_a( NBTBase tag )
    {
        this.field_74747_a.add( tag );
    }

    public NBTBase func_74744_a( int index )
    {
        return this.field_74747_a.remove( index );
    }

    public int func_74745_c()
    {
        return this.field_74747_a.size();
    }

    public NBTTagCompound func_150305_b( int index )
    {
        final NBTBase tag = index >= 0 && index < this.field_74747_a.size() ? this.field_74747_a.get( index ) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    @Override
    public NBTBase func_74737_b()
    {
        final NBTTagList copy = new NBTTagList();
        this.field_74747_a.forEach( t -> copy.func_74742_a( t.func_74737_b() ) );
        return copy;
    }

    @Override
    public boolean equals( Object o )
    {
        return o instanceof NBTTagList && ( (NBTTagList) o ).field_74747_a.equals( this.field_74747_a );
    }

    @Override
    public int hashCode()
    {
        return this.field_74747_a.hashCode();
    }
}
