// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.item;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public final class ItemStack
{
    public static final ItemStack field_190927_a = new ItemStack( (Item) null );

    private final Item field_151002_e;
    private int field_77994_a;
    private int field_77991_e;
    private NBTTagCompound field_77990_d;

    public ItemStack( Item item )
    {
        this( item, 1 );
    }

    public ItemStack( net.minecraft.block.Block block )
    {
        this( Item.func_150898_a( block ) );
    }

    public ItemStack( Item item, int count )
    {
        this( item, count, 0 );
    }

    public ItemStack( Item item, int count, int damage )
    {
        this.field_151002_e = item;
        this.field_77994_a = count;
        this.field_77991_e = Math.max( 0, damage );
    }

    public ItemStack( NBTTagCompound tag )
    {
        this( Item.func_111206_d( tag.func_74779_i( "id" ) ), tag.func_74771_c( "Count" ), tag.func_74762_e( "Damage" ) );
        if( tag.func_74764_b( "tag" ) )
        {
            this.field_77990_d = tag.func_74775_l( "tag" ).func_74737_b();
        }
    }

    public boolean func_190926_b()
    {
        return this == field_190927_a || this.field_151002_e == null || this.field_77994_a <= 0;
    }

    /**
     * Gives null for an empty stack; Minecraft gives the air item.
     */
    public Item func_77973_b()
    {
        return this.func_190926_b() ? null : this.field_151002_e;
    }

    public int func_190916_E()
    {
        return this.func_190926_b() ? 0 : this.field_77994_a;
    }

    public void func_190920_e( int count )
    {
        if( this != field_190927_a )
        {
            this.field_77994_a = count;
        }
    }

    public void func_190917_f( int amount )
    {
        this.func_190920_e( this.field_77994_a + amount );
    }

    public void func_190918_g( int amount )
    {
        this.func_190917_f( -amount );
    }

    public void func_77964_b( int damage )
    {
        this.field_77991_e = Math.max( 0, damage );
    }

    public int func_77952_i()
    {
        return this.field_77991_e;
    }

    /**
     * Reads the item directly, so on the empty stack, whose item is null, this throws; Minecraft
     * answers through the air item.
     */
    public int func_77976_d()
    {
        return this.field_151002_e.func_77639_j();
    }

    @Nullable
    public NBTTagCompound func_77978_p()
    {
        return this.field_77990_d;
    }

    public void func_77982_d( @Nullable NBTTagCompound tag )
    {
        this.field_77990_d = tag;
    }

    public boolean func_77942_o()
    {
        return this.field_77990_d != null;
    }

    public void func_77983_a( String key, NBTBase value )
    {
        if( this.field_77990_d == null )
        {
            this.field_77990_d = new NBTTagCompound();
        }
        this.field_77990_d.func_74782_a( key, value );
    }

    public ItemStack func_77946_l()
    {
        if( this.func_190926_b() )
        {
            return field_190927_a;
        }
        final ItemStack copy = new ItemStack( this.field_151002_e, this.field_77994_a, this.field_77991_e );
        copy.field_77990_d = this.field_77990_d == null ? null : this.field_77990_d.func_74737_b();
        return copy;
    }

    public boolean func_77969_a( ItemStack other )
    {
        return !other.func_190926_b() && this.field_151002_e == other.field_151002_e && this.field_77991_e == other.field_77991_e;
    }

    public static boolean func_179545_c( ItemStack a, ItemStack b )
    {
        return a == b || !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a( b );
    }

    public static boolean func_77970_a( ItemStack a, ItemStack b )
    {
        if( a.func_190926_b() && b.func_190926_b() )
        {
            return true;
        }
        return !a.func_190926_b() && !b.func_190926_b() && Objects.equals( a.field_77990_d, b.field_77990_d );
    }

    public static boolean func_77989_b( ItemStack a, ItemStack b )
    {
        if( a.func_190926_b() && b.func_190926_b() )
        {
            return true;
        }
        return func_179545_c( a, b ) && a.field_77994_a == b.field_77994_a && func_77970_a( a, b );
    }

    /**
     * Writes Damage as an int tag where Minecraft writes a short.
     */
    public NBTTagCompound func_77955_b( NBTTagCompound tag )
    {
        final ResourceLocation id = this.field_151002_e == null ? null : this.field_151002_e.getRegistryName();
        tag.func_74778_a( "id", id == null ? "minecraft:air" : id.toString() );
        tag.func_74774_a( "Count", (byte) this.field_77994_a );
        tag.func_74768_a( "Damage", this.field_77991_e );
        if( this.field_77990_d != null )
        {
            tag.func_74782_a( "tag", this.field_77990_d.func_74737_b() );
        }
        return tag;
    }

    /**
     * Ignores any custom name under the display tag, which Minecraft shows first.
     */
    public String func_82833_r()
    {
        return this.func_190926_b() ? "Air" : this.field_151002_e.func_77653_i( this );
    }

    @Override
    public String toString()
    {
        return this.field_77994_a + "x" + ( this.field_151002_e == null ? "air" : this.field_151002_e.getRegistryName() ) + "@"
                + this.field_77991_e;
    }
}
