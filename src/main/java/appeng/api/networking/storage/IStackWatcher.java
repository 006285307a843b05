/*
 * Collects stacks to watch one add at a time, each add returning a boolean, and can be reset.
 */
package appeng.api.networking.storage;

import appeng.api.storage.data.IAEStack;

public interface IStackWatcher
{
    boolean add( IAEStack<?> stack );

    void reset();
}
