/*
 * Holds the client's copy of the network's items. postUpdate rebuilds an item list from the
 * update, then copies it into a flat view list, which getReferenceItem indexes by position.
 */
package appeng.client.me;

import java.util.ArrayList;
import java.util.List;

import appeng.api.AEApi;
import appeng.api.storage.channels.IItemStorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;

public class ItemRepo {

    private IItemList<IAEItemStack> list = createList();
    private final List<IAEItemStack> view = new ArrayList<>();

    private static IItemList<IAEItemStack> createList() {
        return AEApi.instance().storage().getStorageChannel(IItemStorageChannel.class).createList();
    }

    public IItemList<IAEItemStack> getItems() {
        return this.list;
    }

    public int getPinnedRows() {
        return 0;
    }

    public IAEItemStack getReferenceItem(final int idx) {
        // An index at or past the view's size gives null, so cells beyond the last item show
        // nothing.
        return idx < this.view.size() ? this.view.get(idx) : null;
    }

    public void postUpdate(final List<IAEItemStack> update) {
        // Starting from a fresh list drops items absent from update; the view is then refilled in
        // the list's iteration order.
        this.list = createList();
        update.forEach(this.list::add);
        this.view.clear();
        this.list.forEach(this.view::add);
    }
}
