package appeng.fluids.mana;

import appeng.api.storage.data.IAEFluidStack;
import appeng.fluids.items.FakeItemRegister;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

/**
 * Central checks whether a fluid, fluid stack or fake item stack is the mana fluid.
 */
public final class ManaGuard
{
    private ManaGuard()
    {
    }

    public static boolean isMana( @Nullable Fluid fluid )
    {
        // Null when the integration is off or not registered yet; the explicit check keeps a null
        // fluid from matching that state.
        final Fluid mana = ManaIntegration.getManaFluid();
        return mana != null && fluid == mana;
    }

    public static boolean isMana( @Nullable FluidStack stack )
    {
        return stack != null && isMana( stack.getFluid() );
    }

    public static boolean isMana( @Nullable IAEFluidStack stack )
    {
        return stack != null && isMana( stack.getFluid() );
    }

    /**
     * True for an {@link ItemStack} whose {@link FakeItemRegister} payload is a mana {@link FluidStack}.
     */
    public static boolean isMana( @Nullable ItemStack stack )
    {
        // Empty stacks are rejected before looking up the payload.
        if( stack == null || stack.func_190926_b() )
        {
            return false;
        }
        final Object payload = FakeItemRegister.getStack( stack );
        // Any payload other than a FluidStack, including null, is not mana.
        return payload instanceof FluidStack && isMana( (FluidStack) payload );
    }
}
