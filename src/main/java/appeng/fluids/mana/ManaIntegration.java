package appeng.fluids.mana;

import appeng.core.AELog;
import appeng.core.features.BorealisFeatureFlags;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.Loader;

/**
 * Botania mana bridge: mana is modeled as a {@link Fluid} ({@value #MANA_FLUID_NAME}), available through
 * {@link #getManaFluid()}.
 */
public final class ManaIntegration
{
    /**
     * Mod id of the integrated mod.
     */
    public static final String BOTANIA_MOD_ID = "botania";

    /**
     * Name of the mana fluid.
     */
    public static final String MANA_FLUID_NAME = "ae2_mana";

    /**
     * Mana held per byte of a mana storage cell.
     */
    public static final int MANA_PER_BYTE = 2000;

    /**
     * Mana pool capacity.
     */
    public static final int POOL_CAPACITY = 5000000;

    /**
     * Mana per millibucket.
     */
    public static final int MANA_PER_MB = 1;

    /**
     * Botania texture used for the mana fluid.
     */
    public static final ResourceLocation MANA_STILL_TEXTURE = new ResourceLocation( BOTANIA_MOD_ID,
            "blocks/mana_water" );

    /**
     * Still and flowing sides share the one texture.
     */
    public static final ResourceLocation MANA_FLOW_TEXTURE = MANA_STILL_TEXTURE;

    @Nullable
    private static Fluid manaFluid;

    private ManaIntegration()
    {
    }

    /**
     * True when the Botania integration flag is set and Botania is loaded.
     */
    public static boolean isEnabled()
    {
        return BorealisFeatureFlags.botaniaIntegration() && Loader.isModLoaded( BOTANIA_MOD_ID );
    }

    /**
     * The mana fluid, or null when the integration is disabled or registration has not run yet.
     */
    @Nullable
    public static Fluid getManaFluid()
    {
        return manaFluid;
    }

    /**
     * Registers the mana fluid once when the integration is enabled; if the name is already taken, the
     * registered fluid is adopted instead.
     */
    public static void registerFluid()
    {
        // Runs at most once: a second call, or a call while disabled, leaves the current fluid
        // untouched.
        if( !isEnabled() || manaFluid != null )
        {
            return;
        }

        final Fluid fluid = new Fluid( MANA_FLUID_NAME, MANA_STILL_TEXTURE, MANA_FLOW_TEXTURE )
                .setLuminosity( 5 )
                .setDensity( 1200 )
                .setViscosity( 1500 )
                .setTemperature( 300 );
        // Opaque white, so the texture keeps its own colour.
        fluid.setColor( 0xFFFFFFFF );

        // Registration returns false when the name already exists; only a fresh registration keeps
        // this instance.
        if( FluidRegistry.registerFluid( fluid ) )
        {
            manaFluid = fluid;
        }
        else
        {
            // Another mod registered the name first; adopt its fluid.
            AELog.error( "Fluid '%s' is already registered by another mod. Adopting the foreign fluid for the "
                    + "Botania integration: mana identity checks now follow that mod's fluid, and mana may end "
                    + "up in tanks and cells that are meant to reject it.", MANA_FLUID_NAME );
            // Manual identity checks in ManaGuard compare against whichever fluid ends up here, so
            // adopting the foreign fluid changes what counts as mana.
            manaFluid = FluidRegistry.getFluid( MANA_FLUID_NAME );
        }
    }
}
