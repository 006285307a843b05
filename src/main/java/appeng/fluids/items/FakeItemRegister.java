/*
 * Reads back the fluid that FakeFluids stored in an item's tag. It returns null when the stack has
 * no tag or no FLUID_TAG entry, and otherwise the FluidStack loaded from that entry.
 */
package appeng.fluids.items;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidStack;

public final class FakeItemRegister
{
    public static final String FLUID_TAG = "FluidStack";

    @Nullable
    public static Object getStack( final ItemStack stack )
    {
        final NBTTagCompound tag = stack.func_77978_p();
        return tag == null || !tag.func_74764_b( FLUID_TAG ) ? null : FluidStack.loadFluidStackFromNBT( tag.func_74775_l( FLUID_TAG ) );
    }
}
