/*
 * Fluid stack with a long amount, identified by fluid and tag only. equals and hashCode ignore the
 * size, so stacks of the same fluid and tag match whatever their amounts. fuzzyComparison looks at
 * the fluid alone.
 */
package appeng.fluids.util;

import java.util.Objects;

import appeng.api.config.FuzzyMode;
import appeng.api.storage.data.IAEFluidStack;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public final class AEFluidStack implements IAEFluidStack
{
    private final Fluid fluid;
    private final NBTTagCompound tagCompound;
    private long stackSize;

    private AEFluidStack( Fluid fluid, NBTTagCompound tagCompound, long stackSize )
    {
        this.fluid = fluid;
        this.tagCompound = tagCompound;
        this.stackSize = stackSize;
    }

    /**
     * The input's tag goes through func_74737_b before it is kept, and a null tag stays null. The
     * int amount widens to long.
     */
    public static AEFluidStack fromFluidStack( FluidStack input )
    {
        return new AEFluidStack( input.getFluid(), input.tag == null ? null : input.tag.func_74737_b(), input.amount );
    }

    @Override
    public long getStackSize()
    {
        return this.stackSize;
    }

    @Override
    public IAEFluidStack setStackSize( long stackSize )
    {
        this.stackSize = stackSize;
        return this;
    }

    @Override
    public void incStackSize( long i )
    {
        // Sizes add as plain long arithmetic. A negative i lowers the size, and a sum past
        // Long.MAX_VALUE wraps to a negative size.
        this.stackSize += i;
    }

    @Override
    public IAEFluidStack copy()
    {
        // The copy is passed the same tag reference as this stack.
        return new AEFluidStack( this.fluid, this.tagCompound, this.stackSize );
    }

    @Override
    public boolean fuzzyComparison( final IAEFluidStack other, final FuzzyMode mode )
    {
        // The mode and the tags are not consulted, so any two stacks of the same Fluid object
        // match.
        return other.getFluid() == this.fluid;
    }

    @Override
    public Fluid getFluid()
    {
        return this.fluid;
    }

    @Override
    public boolean equals( Object o )
    {
        // Fluids compare by reference and tags through Objects.equals, so two null tags are equal.
        return o instanceof AEFluidStack && ( (AEFluidStack) o ).fluid == this.fluid
                && Objects.equals( ( (AEFluidStack) o ).tagCompound, this.tagCompound );
    }

    @Override
    public int hashCode()
    {
        // Agrees with equals, since equal stacks share a fluid and a tag and so hash alike. A null
        // tag contributes 0.
        return this.fluid.getName().hashCode() ^ Objects.hashCode( this.tagCompound );
    }
}
