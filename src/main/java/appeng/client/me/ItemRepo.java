package appeng.client.me;

import java.util.ArrayList;
import java.util.List;

import appeng.api.AEApi;
import appeng.api.storage.channels.IItemStorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;

/**
 * The network's items as the terminal screen last received them.
 */
public class ItemRepo {

    private IItemList<IAEItemStack> list = createList();
    private final List<IAEItemStack> view = new ArrayList<>();

    private static IItemList<IAEItemStack> createList() {
        return AEApi.instance().storage().getStorageChannel(IItemStorageChannel.class).createList();
    }

    public IItemList<IAEItemStack> getItems() {
        return this.list;
    }

    /**
     * Rows held above the items for pinned stacks; nothing pins here.
     */
    public int getPinnedRows() {
        return 0;
    }

    public IAEItemStack getReferenceItem(final int idx) {
        return idx < this.view.size() ? this.view.get(idx) : null;
    }

    public void postUpdate(final List<IAEItemStack> update, final boolean fullUpdate) {
        if (fullUpdate) {
            this.list = createList();
        }
        for (final IAEItemStack is : update) {
            final IAEItemStack held = this.list.findPrecise(is);
            if (held != null) {
                held.setStackSize(is.getStackSize()).setCraftable(is.isCraftable());
            } else {
                this.list.add(is);
            }
        }
        this.view.clear();
        this.list.forEach(this.view::add);
    }
}
