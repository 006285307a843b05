/*
 * Wraps an IItemHandler to spread a stack across its slots. getAdaptor builds one over a player's
 * main inventory through PlayerMainInvWrapper.
 */
package appeng.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;

public class InventoryAdaptor
{
    private final IItemHandler itemHandler;

    public InventoryAdaptor( final IItemHandler itemHandler )
    {
        this.itemHandler = itemHandler;
    }

    public static InventoryAdaptor getAdaptor( final EntityPlayer player )
    {
        return new InventoryAdaptor( new PlayerMainInvWrapper( player.field_71071_by ) );
    }

    public ItemStack addItems( final ItemStack toBeAdded )
    {
        ItemStack left = toBeAdded;
        // The two passes split slots by func_190926_b on their current stack. Pass 0 offers the
        // remainder to slots where that check is false, and pass 1 to slots where it is true, so
        // each slot is tried at most once and occupied ones come first. Each insertItem call is
        // real rather than simulated, and what it refuses becomes the next remainder. Both loops
        // stop once that remainder passes func_190926_b.
        for( int pass = 0; pass < 2 && !left.func_190926_b(); pass++ )
        {
            for( int slot = 0; slot < this.itemHandler.getSlots() && !left.func_190926_b(); slot++ )
            {
                if( this.itemHandler.getStackInSlot( slot ).func_190926_b() == ( pass == 1 ) )
                {
                    left = this.itemHandler.insertItem( slot, left, false );
                }
            }
        }
        return left;
    }
}
