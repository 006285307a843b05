// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.creativetab;

public class CreativeTabs
{
    public static final CreativeTabs field_78027_g = new CreativeTabs( "search" );

    private final String label;

    public CreativeTabs( String label )
    {
        this.label = label;
    }

    public String func_78013_b()
    {
        return this.label;
    }
}
