package appeng.fluids.parts;

import appeng.parts.misc.PartInterface;

import net.minecraft.item.ItemStack;

/**
 * An interface part for items and fluids alike.
 */
public abstract class PartDuoInterface extends PartInterface
{
    public PartDuoInterface( final ItemStack is )
    {
        super( is );
    }
}
