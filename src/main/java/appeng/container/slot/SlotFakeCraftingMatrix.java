/*
 * A fake slot type used for the pattern encoder's inputs; clicks on it take AEBaseContainer's
 * fake-slot path.
 */
package appeng.container.slot;

import net.minecraftforge.items.IItemHandlerModifiable;

public class SlotFakeCraftingMatrix extends SlotFake {

    public SlotFakeCraftingMatrix(final IItemHandlerModifiable inv, final int idx, final int x, final int y) {
        super(inv, idx, x, y);
    }
}
