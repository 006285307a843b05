/*
 * Writes a config that turns Botania integration off into a fresh temporary game directory, starts
 * a server there, and checks that no mana fluid is registered.
 */
package appeng.fluids.mana;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.HostLauncher;
import net.minecraftforge.fml.relauncher.Side;

class ManaFluidOffTest
{
    @Test
    void theConfigFlagTurnsTheFluidOff( @TempDir Path gameDir ) throws Exception
    {
        final Path config = gameDir.resolve( "config/appliedenergistics2/appliedenergistics2.cfg" );
        Files.createDirectories( config.getParent() );
        // The file must exist under the game directory passed to the start, before it runs, so the
        // flag is read during start-up.
        Files.write( config, Collections.singletonList( "borealis.botaniaIntegration=false" ) );

        HostLauncher.start( gameDir.toFile(), Side.SERVER, HostLauncher.STAND_IN_MODS );

        assertFalse( FluidRegistry.isFluidRegistered( ManaIntegration.MANA_FLUID_NAME ) );
        // With no mana fluid registered, a null fluid is not taken for mana; the cast picks the
        // Fluid overload of isMana.
        assertFalse( ManaGuard.isMana( (net.minecraftforge.fluids.Fluid) null ) );
    }
}
