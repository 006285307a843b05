package appeng.fluids.mana;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import appeng.fluids.items.FakeItemRegister;
import appeng.fluids.util.AEFluidStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.HostLauncher;
import net.minecraftforge.fml.relauncher.Side;

class ManaGuardTest
{
    private static Fluid water;

    @BeforeAll
    static void start() throws Exception
    {
        water = new Fluid( "water", null, null );
        FluidRegistry.registerFluid( water );
        HostLauncher.start( new File( "target/run" ), Side.SERVER, HostLauncher.STAND_IN_MODS );
    }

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
        assertNotNull( mana );
        assertTrue( ManaGuard.isMana( mana ) );
        assertTrue( ManaGuard.isMana( new FluidStack( mana, 5 ) ) );
        assertTrue( ManaGuard.isMana( AEFluidStack.fromFluidStack( new FluidStack( mana, 5 ) ) ) );
        assertTrue( ManaGuard.isMana( carrying( new FluidStack( mana, 1 ) ) ) );
    }

    @Test
    void anythingElseIsNotMana()
    {
        assertFalse( ManaGuard.isMana( water ) );
        assertFalse( ManaGuard.isMana( (Fluid) null ) );
        assertFalse( ManaGuard.isMana( (FluidStack) null ) );
        assertFalse( ManaGuard.isMana( AEFluidStack.fromFluidStack( new FluidStack( water, 5 ) ) ) );
        assertFalse( ManaGuard.isMana( carrying( new FluidStack( water, 1 ) ) ) );
        assertFalse( ManaGuard.isMana( new ItemStack( Item.func_111206_d( "appliedenergistics2:material" ) ) ) );
        assertFalse( ManaGuard.isMana( ItemStack.field_190927_a ) );
        assertFalse( ManaGuard.isMana( (ItemStack) null ) );
    }

    @Test
    void registeringAgainKeepsTheFluid()
    {
        final Fluid mana = ManaIntegration.getManaFluid();
        ManaIntegration.registerFluid();
        assertTrue( mana == ManaIntegration.getManaFluid() );
    }
}
