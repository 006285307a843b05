/*
 * The item channel, which keeps the default transfer factor of 1.
 */
package appeng.api.storage.channels;

import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEItemStack;

public interface IItemStorageChannel extends IStorageChannel<IAEItemStack>
{
}
