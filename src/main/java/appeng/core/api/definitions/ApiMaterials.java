/*
 * Exposes the mana cell housing as a definition built from MaterialType.MANA_CELL_HOUSING. The
 * filter turns a stack that fails the func_190926_b check into an empty Optional.
 */
package appeng.core.api.definitions;

import java.util.Optional;

import appeng.api.definitions.IItemDefinition;
import appeng.items.materials.MaterialType;

public final class ApiMaterials
{
    private final IItemDefinition manaCellHousing = size -> Optional.of( MaterialType.MANA_CELL_HOUSING.stack( size ) )
            .filter( is -> !is.func_190926_b() );

    public IItemDefinition manaCellHousing()
    {
        return this.manaCellHousing;
    }
}
