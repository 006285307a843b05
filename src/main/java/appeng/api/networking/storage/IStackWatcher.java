package appeng.api.networking.storage;

import appeng.api.storage.data.IAEStack;

/**
 * The stacks whose changes a watcher host is told of.
 */
public interface IStackWatcher
{
    boolean add( IAEStack<?> stack );

    void reset();
}
