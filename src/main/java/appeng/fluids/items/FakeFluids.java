/*
 * Wraps a fluid into this mod's carrier items by writing the FluidStack to NBT under
 * FakeItemRegister.FLUID_TAG, where FakeItemRegister.getStack reads it back. The items are looked
 * up by registry name on each call.
 */
package appeng.fluids.items;

import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidStack;

public final class FakeFluids {

    private static ItemStack carrying(final String item, final FluidStack fluid) {
        final ItemStack is = new ItemStack(Item.func_111206_d("appliedenergistics2:" + item));
        is.func_77983_a(FakeItemRegister.FLUID_TAG, fluid.writeToNBT(new NBTTagCompound()));
        return is;
    }

    /**
     * A packet is one item whose tag holds the full fluid amount.
     */
    public static ItemStack packFluid2Packet(final FluidStack fluid) {
        return carrying("fluid_packet", fluid);
    }

    public static IAEItemStack packFluid2AEPacket(final FluidStack fluid) {
        return AEItemStack.fromItemStack(packFluid2Packet(fluid));
    }

    /**
     * A drop stands for one unit of fluid. The carried fluid is set to amount 1 and the count
     * moves to the AE stack size, so 250 units become a drop tagged with 1 unit and stack size
     * 250. The copy leaves the caller's fluid unchanged.
     */
    public static IAEItemStack packFluid2AEDrops(final FluidStack fluid) {
        final FluidStack one = fluid.copy();
        one.amount = 1;
        return AEItemStack.fromItemStack(carrying("fluid_drop", one)).setStackSize(fluid.amount);
    }
}
