/*
 * Yields an item stack of a requested size inside an Optional, which may be empty, so callers must
 * handle that case.
 */
package appeng.api.definitions;

import java.util.Optional;

import net.minecraft.item.ItemStack;

public interface IItemDefinition
{
    Optional<ItemStack> maybeStack( int stackSize );
}
