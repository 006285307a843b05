/*
 * Abstract interface part whose proxy is set at construction to need a channel and to draw 4.0
 * idle power; the ItemStack argument is unused.
 */
package appeng.parts.misc;

import appeng.api.networking.GridFlags;
import appeng.parts.AEBasePart;

import net.minecraft.item.ItemStack;

public abstract class PartInterface extends AEBasePart
{
    public PartInterface( final ItemStack is )
    {
        this.getProxy().setFlags( GridFlags.REQUIRE_CHANNEL );
        this.getProxy().setIdlePowerUsage( 4.0 );
    }

    public abstract int getTier();
}
