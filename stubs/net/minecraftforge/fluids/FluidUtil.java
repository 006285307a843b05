// Stand-in for Forge 1.12.2 (host): only the members this project calls.
// An item holds a fluid as Forge's fluid handler item stacks do: under the tag "Fluid".
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public class FluidUtil
{
    @Nullable
    public static FluidStack getFluidContained( ItemStack container )
    {
        // Reads the tag directly, not through the fluid capability.
        return container.func_77978_p() == null ? null : FluidStack.loadFluidStackFromNBT( container.func_77978_p().func_74775_l( "Fluid" ) );
    }
}
