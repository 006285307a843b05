/*
 * A host first receives a watcher through updateWatcher. It then gets onStackChange with the list,
 * the full stack, the difference stack, the source and the storage channel.
 */
package appeng.api.networking.storage;

import appeng.api.networking.security.IActionSource;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

public interface IStackWatcherHost
{
    void updateWatcher( IStackWatcher newWatcher );

    void onStackChange( IItemList<?> list, IAEStack<?> fullStack, IAEStack<?> diffStack, IActionSource src, IStorageChannel<?> chan );
}
