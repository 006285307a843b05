/*
 * Abstract base for duo interface parts; it adds nothing to PartInterface and only passes the item
 * stack up.
 */
package appeng.fluids.parts;

import appeng.parts.misc.PartInterface;

import net.minecraft.item.ItemStack;

public abstract class PartDuoInterface extends PartInterface
{
    public PartDuoInterface( final ItemStack is )
    {
        super( is );
    }
}
