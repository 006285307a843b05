package appeng.core.features.registries;

import appeng.core.features.registries.cell.CellRegistry;

public final class RegistryContainer
{
    private final CellRegistry cell = new CellRegistry();

    public CellRegistry cell()
    {
        return this.cell;
    }
}
