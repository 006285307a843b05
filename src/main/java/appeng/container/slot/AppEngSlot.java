/*
 * A slot that reads and writes through a Forge item handler at its own index instead of through a
 * vanilla inventory. Every slot over the same handler index therefore shows the same stack.
 */
package appeng.container.slot;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class AppEngSlot extends Slot {

    private final IItemHandlerModifiable itemHandler;

    public AppEngSlot(final IItemHandlerModifiable inv, final int idx, final int x, final int y) {
        // No vanilla inventory is passed; the two overrides below route getting and setting to the
        // handler.
        super(null, idx, x, y);
        this.itemHandler = inv;
    }

    @Override
    public ItemStack func_75211_c() {
        return this.itemHandler.getStackInSlot(this.getSlotIndex());
    }

    @Override
    public void func_75215_d(final ItemStack stack) {
        this.itemHandler.setStackInSlot(this.getSlotIndex(), stack);
    }
}
