/*
 * Owns one cell registry and one pattern provider registry. The accessors return those same
 * instances, so registrations made through one caller are visible to every later caller.
 */
package appeng.core.features.registries;

import appeng.core.features.registries.cell.CellRegistry;
import appeng.core.features.registries.pattern.PatternProviderRegistry;

public final class RegistryContainer
{
    private final CellRegistry cell = new CellRegistry();
    private final PatternProviderRegistry patternProviders = new PatternProviderRegistry();

    public CellRegistry cell()
    {
        return this.cell;
    }

    public PatternProviderRegistry patternProviders()
    {
        return this.patternProviders;
    }
}
