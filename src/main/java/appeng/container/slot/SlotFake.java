/*
 * Marks a handler slot as fake, which AEBaseContainer's click handling detects and fills from the
 * cursor.
 */
package appeng.container.slot;

import net.minecraftforge.items.IItemHandlerModifiable;

public class SlotFake extends AppEngSlot {

    public SlotFake(final IItemHandlerModifiable inv, final int idx, final int x, final int y) {
        super(inv, idx, x, y);
    }
}
