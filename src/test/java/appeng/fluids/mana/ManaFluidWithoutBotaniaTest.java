/*
 * Starts a server with jei as the only named mod and checks that the mana fluid, every pattern
 * provider and every CraftTweaker zen class stay unregistered.
 */
package appeng.fluids.mana;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import crafttweaker.CraftTweakerAPI;

import appeng.api.AEApi;

import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.HostLauncher;
import net.minecraftforge.fml.relauncher.Side;

class ManaFluidWithoutBotaniaTest
{
    @Test
    void withoutTheirModsNoFluidProviderOrZenClassIsRegistered() throws Exception
    {
        HostLauncher.start( new File( "target/run" ), Side.SERVER, "jei" );

        assertFalse( FluidRegistry.isFluidRegistered( ManaIntegration.MANA_FLUID_NAME ) );
        assertTrue( AEApi.instance().registries().patternProviders().getProviders().isEmpty() );
        assertTrue( CraftTweakerAPI.ZEN_CLASSES.isEmpty() );
    }
}
