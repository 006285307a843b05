/*
 * Slot that takes another slot's inventory, index and position but shows its stack as a copy with
 * count 1, leaving the real stack's count unchanged.
 */
package appeng.client.gui;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class Size1Slot extends Slot {

    private final Slot delegate;

    public Size1Slot(final Slot delegate) {
        super(delegate.field_75224_c, delegate.getSlotIndex(), delegate.field_75223_e, delegate.field_75221_f);
        this.delegate = delegate;
    }

    @Override
    public ItemStack func_75211_c() {
        final ItemStack is = this.delegate.func_75211_c().func_77946_l();
        // An empty copy is returned unchanged, so it stays empty.
        if (!is.func_190926_b()) {
            is.func_190920_e(1);
        }
        return is;
    }
}
