package appeng.core.features;

import appeng.core.AEConfig;

/**
 * Switches of the integrations this build adds; each is on unless the config turns it off.
 */
public final class BorealisFeatureFlags
{
    private BorealisFeatureFlags()
    {
    }

    public static boolean botaniaIntegration()
    {
        return AEConfig.instance().isEnabled( "borealis.botaniaIntegration" );
    }
}
