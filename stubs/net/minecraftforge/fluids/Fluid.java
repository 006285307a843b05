// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;

public class Fluid
{
    protected final String fluidName;

    public Fluid( String fluidName, ResourceLocation still, ResourceLocation flowing )
    {
        this.fluidName = fluidName.toLowerCase();
    }

    /**
     * These setters keep nothing and return this, while Forge stores each value.
     */
    public Fluid setLuminosity( int luminosity )
    {
        return this;
    }

    public Fluid setDensity( int density )
    {
        return this;
    }

    public Fluid setTemperature( int temperature )
    {
        return this;
    }

    public Fluid setViscosity( int viscosity )
    {
        return this;
    }

    public Fluid setColor( int color )
    {
        return this;
    }

    public final String getName()
    {
        return this.fluidName;
    }
}
