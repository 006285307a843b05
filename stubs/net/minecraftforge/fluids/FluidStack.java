// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack
{
    public int amount;
    public NBTTagCompound tag;
    private final Fluid fluid;

    /**
     * A null or unregistered fluid is accepted here, while Forge throws IllegalArgumentException.
     */
    public FluidStack( Fluid fluid, int amount )
    {
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack( Fluid fluid, int amount, NBTTagCompound tag )
    {
        this( fluid, amount );
        this.tag = tag == null ? null : tag.func_74737_b();
    }

    @Nullable
    public static FluidStack loadFluidStackFromNBT( NBTTagCompound nbt )
    {
        // A null compound throws here, while Forge returns null for it.
        final Fluid fluid = FluidRegistry.getFluid( nbt.func_74779_i( "FluidName" ) );
        if( fluid == null )
        {
            return null;
        }
        return new FluidStack( fluid, nbt.func_74762_e( "Amount" ), nbt.func_74764_b( "Tag" ) ? nbt.func_74775_l( "Tag" ) : null );
    }

    public NBTTagCompound writeToNBT( NBTTagCompound nbt )
    {
        nbt.func_74778_a( "FluidName", this.fluid.getName() );
        nbt.func_74768_a( "Amount", this.amount );
        if( this.tag != null )
        {
            nbt.func_74782_a( "Tag", this.tag.func_74737_b() );
        }
        return nbt;
    }

    public final Fluid getFluid()
    {
        return this.fluid;
    }

    public FluidStack copy()
    {
        return new FluidStack( this.fluid, this.amount, this.tag );
    }

}
