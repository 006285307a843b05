// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.util;

public class ResourceLocation
{
    protected final String field_110626_a;
    protected final String field_110625_b;

    public ResourceLocation( String domain, String path )
    {
        this.field_110626_a = domain.toLowerCase();
        this.field_110625_b = path.toLowerCase();
    }

    public ResourceLocation( String location )
    {
        // A leading colon leaves the domain empty here, while Minecraft falls back to minecraft.
        this( location.contains( ":" ) ? location.substring( 0, location.indexOf( ':' ) ) : "minecraft",
                location.substring( location.indexOf( ':' ) + 1 ) );
    }

    public String func_110624_b()
    {
        return this.field_110626_a;
    }

    public String func_110623_a()
    {
        return this.field_110625_b;
    }

    @Override
    public String toString()
    {
        return this.field_110626_a + ':' + this.field_110625_b;
    }

    @Override
    public boolean equals( Object o )
    {
        return o instanceof ResourceLocation && o.toString().equals( this.toString() );
    }

    @Override
    public int hashCode()
    {
        return this.toString().hashCode();
    }
}
