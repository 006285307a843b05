/*
 * Tests ManaGuard.isMana on each form it accepts: a Fluid, a FluidStack, an AEFluidStack and an
 * ItemStack carrying a fluid. Water is registered before the game starts so a non-mana fluid
 * exists to compare against, and the start runs once for the whole class.
 */
package appeng.fluids.mana;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import appeng.TestGame;
import appeng.fluids.items.FakeItemRegister;
import appeng.fluids.util.AEFluidStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

class ManaGuardTest
{
    private static Fluid water;

    @BeforeAll
    static void start() throws Exception
    {
        water = new Fluid( "water", null, null );
        FluidRegistry.registerFluid( water );
        TestGame.start();
    }

    /**
     * Builds a material item whose NBT holds the fluid stack under FakeItemRegister.FLUID_TAG, the
     * key isMana reads an item's fluid from.
     */
    private static ItemStack carrying( FluidStack fluid )
    {
        final ItemStack stack = new ItemStack( Item.func_111206_d( "appliedenergistics2:material" ) );
        stack.func_77983_a( FakeItemRegister.FLUID_TAG, fluid.writeToNBT( new NBTTagCompound() ) );
        return stack;
    }

    @Test
    void manaIsRecognisedInEveryForm()
    {
        final Fluid mana = ManaIntegration.getManaFluid();
        assertTrue( ManaGuard.isMana( mana ) );
        assertTrue( ManaGuard.isMana( new FluidStack( mana, 5 ) ) );
        assertTrue( ManaGuard.isMana( AEFluidStack.fromFluidStack( new FluidStack( mana, 5 ) ) ) );
        // An item counts as mana by the fluid in its tag, whatever the amount; here 1.
        assertTrue( ManaGuard.isMana( carrying( new FluidStack( mana, 1 ) ) ) );
    }

    @Test
    void anythingElseIsNotMana()
    {
        // Null inputs of either overload, a water-carrying item and a material item with no fluid
        // tag all give false.
        assertFalse( ManaGuard.isMana( (FluidStack) null ) );
        assertFalse( ManaGuard.isMana( carrying( new FluidStack( water, 1 ) ) ) );
        assertFalse( ManaGuard.isMana( new ItemStack( Item.func_111206_d( "appliedenergistics2:material" ) ) ) );
        assertFalse( ManaGuard.isMana( (ItemStack) null ) );
    }
}
