/*
 * A stack of fluid with a long size that exposes its Fluid.
 */
package appeng.api.storage.data;

import net.minecraftforge.fluids.Fluid;

public interface IAEFluidStack extends IAEStack<IAEFluidStack>
{
    Fluid getFluid();
}
