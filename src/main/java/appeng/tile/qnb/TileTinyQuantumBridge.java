/*
 * A network tile with a one-slot inventory; hasQES is true when ItemStack.func_179545_c matches
 * that slot with what MaterialType.QUANTUM_ENTANGLED_SINGULARITY.stack(1) builds.
 */
package appeng.tile.qnb;

import appeng.items.materials.MaterialType;
import appeng.tile.grid.AENetworkInvTile;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class TileTinyQuantumBridge extends AENetworkInvTile
{
    private final ItemStackHandler inv = new ItemStackHandler( 1 );

    public ItemStackHandler getInternalInventory()
    {
        return this.inv;
    }

    public boolean hasQES()
    {
        return ItemStack.func_179545_c( this.inv.getStackInSlot( 0 ), MaterialType.QUANTUM_ENTANGLED_SINGULARITY.stack( 1 ) );
    }
}
