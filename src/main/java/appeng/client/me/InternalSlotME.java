/*
 * A display cell that holds no item of its own. It reads the entry at a fixed index from an
 * ItemRepo each time it is asked, so it follows every postUpdate of that repo.
 */
package appeng.client.me;

import appeng.api.storage.data.IAEItemStack;

import net.minecraft.item.ItemStack;

public class InternalSlotME {

    private final ItemRepo repo;
    protected final int offset;
    private final int xPos;
    private final int yPos;

    public InternalSlotME(final ItemRepo repo, final int offset, final int displayX, final int displayY) {
        this.repo = repo;
        this.offset = offset;
        this.xPos = displayX;
        this.yPos = displayY;
    }

    public boolean hasPower() {
        return true;
    }

    public IAEItemStack getAEStack() {
        return this.repo.getReferenceItem(this.offset);
    }

    public ItemStack getStack() {
        final IAEItemStack is = this.getAEStack();
        // An index past the repo's view yields null, which becomes the empty stack, so callers
        // never get null from here.
        return is == null ? ItemStack.field_190927_a : is.createItemStack();
    }

    public int getxPosition() {
        return this.xPos;
    }

    public int getyPosition() {
        return this.yPos;
    }
}
