// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
    /**
     * Keeps insertion order, which Minecraft's hash map does not.
     */
    private final Map<String, NBTBase> field_74784_a = new LinkedHashMap<>();

    public boolean func_82582_d()
    {
        return this.field_74784_a.isEmpty();
    }

    /**
     * Accepts a null value; Minecraft throws IllegalArgumentException.
     */
    public void func_74782_a( String key, NBTBase value )
    {
        this.field_74784_a.put( key, value );
    }

    public boolean func_74764_b( String key )
    {
        return this.field_74784_a.containsKey( key );
    }

    public void func_82580_o( String key )
    {
        this.field_74784_a.remove( key );
    }

    public void func_74774_a( String key, byte value )
    {
        this.func_74782_a( key, new NBTTagByte( value ) );
    }

    public void func_74768_a( String key, int value )
    {
        this.func_74782_a( key, new NBTTagInt( value ) );
    }

    public void func_74772_a( String key, long value )
    {
        this.func_74782_a( key, new NBTTagLong( value ) );
    }

    public void func_74778_a( String key, String value )
    {
        this.func_74782_a( key, new NBTTagString( value ) );
    }

    public void func_74757_a( String key, boolean value )
    {
        this.func_74774_a( key, (byte) ( value ? 1 : 0 ) );
    }

    private Number number( String key )
    {
        final NBTBase tag = this.field_74784_a.get( key );
        return tag instanceof NBTPrimitive && ( (NBTPrimitive) tag ).data instanceof Number ? (Number) ( (NBTPrimitive) tag ).data : 0;
    }

    public byte func_74771_c( String key )
    {
        return this.number( key ).byteValue();
    }

    public int func_74762_e( String key )
    {
        return this.number( key ).intValue();
    }

    public long func_74763_f( String key )
    {
        return this.number( key ).longValue();
    }

    public boolean func_74767_n( String key )
    {
        return this.func_74771_c( key ) != 0;
    }

    public void func_74773_a( String key, byte[] value )
    {
        this.func_74782_a( key, new NBTTagByteArray( value ) );
    }

    public byte[] func_74770_j( String key )
    {
        final NBTBase tag = this.field_74784_a.get( key );
        return tag instanceof NBTTagByteArray ? ( (NBTTagByteArray) tag ).data : new byte[0];
    }

    public String func_74779_i( String key )
    {
        final NBTBase tag = this.field_74784_a.get( key );
        return tag instanceof NBTTagString ? (String) ( (NBTTagString) tag ).data : "";
    }

    public NBTTagCompound func_74775_l( String key )
    {
        final NBTBase tag = this.field_74784_a.get( key );
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /**
     * Ignores the element type; Minecraft returns a new empty list when the stored list holds
     * another tag type.
     */
    public NBTTagList func_150295_c( String key, int type )
    {
        final NBTBase tag = this.field_74784_a.get( key );
        return tag instanceof NBTTagList ? (NBTTagList) tag : new NBTTagList();
    }

    @Override
    public NBTTagCompound func_74737_b()
    {
        final NBTTagCompound copy = new NBTTagCompound();
        this.field_74784_a.forEach( ( k, v ) -> copy.func_74782_a( k, v.func_74737_b() ) );
        return copy;
    }

    @Override
    public boolean equals( Object o )
    {
        return o instanceof NBTTagCompound && ( (NBTTagCompound) o ).field_74784_a.equals( this.field_74784_a );
    }

    @Override
    public int hashCode()
    {
        return this.field_74784_a.hashCode();
    }
}
