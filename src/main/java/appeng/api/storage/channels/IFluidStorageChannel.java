/*
 * The fluid channel, which overrides the default transfer factor of 1 with 1000.
 */
package appeng.api.storage.channels;

import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEFluidStack;

public interface IFluidStorageChannel extends IStorageChannel<IAEFluidStack>
{
    @Override
    default int transferFactor()
    {
        return 1000;
    }
}
