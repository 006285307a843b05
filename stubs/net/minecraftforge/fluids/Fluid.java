// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;

public class Fluid
{
    protected final String fluidName;
    protected final ResourceLocation still;
    protected final ResourceLocation flowing;
    protected int luminosity;
    protected int density = 1000;
    protected int temperature = 300;
    protected int viscosity = 1000;
    protected int color = 0xFFFFFFFF;

    public Fluid( String fluidName, ResourceLocation still, ResourceLocation flowing )
    {
        this.fluidName = fluidName.toLowerCase();
        this.still = still;
        this.flowing = flowing;
    }

    public Fluid setLuminosity( int luminosity )
    {
        this.luminosity = luminosity;
        return this;
    }

    public Fluid setDensity( int density )
    {
        this.density = density;
        return this;
    }

    public Fluid setTemperature( int temperature )
    {
        this.temperature = temperature;
        return this;
    }

    public Fluid setViscosity( int viscosity )
    {
        this.viscosity = viscosity;
        return this;
    }

    public Fluid setColor( int color )
    {
        this.color = color;
        return this;
    }

    public final String getName()
    {
        return this.fluidName;
    }

    public String getLocalizedName( FluidStack stack )
    {
        return net.minecraft.util.text.translation.I18n.func_74838_a( "fluid." + this.fluidName );
    }
}
