/*
 * A handler slot for the player's inventory indexes 0 to 8, as bindPlayerInventory assigns them.
 */
package appeng.container.slot;

import net.minecraftforge.items.IItemHandlerModifiable;

public class SlotPlayerHotBar extends AppEngSlot {

    public SlotPlayerHotBar(final IItemHandlerModifiable inv, final int idx, final int x, final int y) {
        super(inv, idx, x, y);
    }
}
