/*
 * Maps each storage channel interface to one instance built in the constructor, so
 * getStorageChannel returns the same object on every call.
 */
package appeng.core.api;

import java.util.HashMap;
import java.util.Map;

import appeng.api.storage.IStorageChannel;
import appeng.api.storage.channels.IFluidStorageChannel;
import appeng.api.storage.channels.IItemStorageChannel;
import appeng.util.item.ItemList;

public final class ApiStorage
{
    private final Map<Class<?>, IStorageChannel<?>> channels = new HashMap<>();

    public ApiStorage()
    {
        // Both channels are ItemList::new cast to the channel interface, so each channel's factory
        // builds an ItemList.
        this.channels.put( IItemStorageChannel.class, (IItemStorageChannel) ItemList::new );
        this.channels.put( IFluidStorageChannel.class, (IFluidStorageChannel) ItemList::new );
    }

    @SuppressWarnings( "unchecked" )
    public <C extends IStorageChannel<?>> C getStorageChannel( Class<C> channel )
    {
        // A class not put in the constructor yields null. The unchecked cast holds because each
        // key is paired with an instance of that key.
        return (C) this.channels.get( channel );
    }
}
