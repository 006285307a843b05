/*
 * Places one copy of a pattern into a free slot of an active grid machine of a given class. The
 * outcome is mapped to a delivery result.
 */
package appeng.core.features.registries.pattern;

import java.util.function.Function;

import appeng.api.features.PatternDeliveryResult;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public final class PatternDelivery
{
    private PatternDelivery()
    {
    }

    public static PatternDeliveryResult intoMachineInventory( final IGrid grid, final Class<? extends IGridHost> machineClass,
            final Function<IGridHost, IItemHandler> inventory, final ItemStack pattern )
    {
        // found records whether any active machine was seen, which separates NO_TARGET_FOUND from
        // NO_FREE_SLOT.
        boolean found = false;
        for( final IGridNode node : grid.getMachines( machineClass ) )
        {
            if( node.isActive() )
            {
                found = true;
                final IItemHandler inv = inventory.apply( node.getMachine() );
                for( int i = 0; i < inv.getSlots(); i++ )
                {
                    // Only the first qualifying slot of the first machine that has one is tried. A
                    // failed insert returns FAILED at once instead of trying other slots or
                    // machines.
                    if( inv.getStackInSlot( i ).func_190926_b() )
                    {
                        // A copy is inserted so the caller's stack stays untouched. SUCCESS
                        // requires the remainder from insertItem to pass the same func_190926_b
                        // check.
                        return inv.insertItem( i, pattern.func_77946_l(), false ).func_190926_b() ? PatternDeliveryResult.SUCCESS : PatternDeliveryResult.FAILED;
                    }
                }
            }
        }
        // For example, two active machines whose slots all fail the check give NO_FREE_SLOT, while
        // only inactive machines, or none at all, give NO_TARGET_FOUND.
        return found ? PatternDeliveryResult.NO_FREE_SLOT : PatternDeliveryResult.NO_TARGET_FOUND;
    }
}
