// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry
{
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();

    /**
     * The name is ignored here, while Forge registers a network channel under it.
     */
    public SimpleNetworkWrapper newSimpleChannel( String name )
    {
        return new SimpleNetworkWrapper();
    }

    public void registerGuiHandler( Object mod, IGuiHandler handler )
    {
        this.guiHandlers.put( mod, handler );
    }

    public IGuiHandler getGuiHandler( Object mod )
    {
        return this.guiHandlers.get( mod );
    }
}
