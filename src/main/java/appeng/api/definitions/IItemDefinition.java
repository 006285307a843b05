package appeng.api.definitions;

import java.util.Optional;

import net.minecraft.item.ItemStack;

/**
 * A defined item; empty when the item is not enabled.
 */
public interface IItemDefinition
{
    Optional<ItemStack> maybeStack( int stackSize );
}
