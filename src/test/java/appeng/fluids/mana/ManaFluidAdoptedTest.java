/*
 * Registers a fluid under the mana name before a server start and checks that start-up adopts that
 * very instance instead of making its own.
 */
package appeng.fluids.mana;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;

import org.junit.jupiter.api.Test;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.HostLauncher;
import net.minecraftforge.fml.relauncher.Side;

class ManaFluidAdoptedTest
{
    @Test
    void aFluidAlreadyRegisteredUnderTheNameIsAdopted() throws Exception
    {
        final Fluid foreign = new Fluid( ManaIntegration.MANA_FLUID_NAME, null, null );
        // This must run before the start so the name is already taken when the mana integration
        // registers.
        FluidRegistry.registerFluid( foreign );

        HostLauncher.start( new File( "target/run" ), Side.SERVER, HostLauncher.STAND_IN_MODS );

        assertSame( foreign, ManaIntegration.getManaFluid() );
    }
}
