/*
 * Static config switches; botaniaIntegration reads its key from AEConfig on every call.
 */
package appeng.core.features;

import appeng.core.AEConfig;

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
