// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.util.registry;

import java.util.function.Function;

public class RegistryNamespaced<K, V>
{
    private final Function<K, V> lookup;

    /**
     * Lookups go to this function; nothing is stored.
     */
    public RegistryNamespaced( Function<K, V> lookup )
    {
        this.lookup = lookup;
    }

    public V func_82594_a( K name )
    {
        return this.lookup.apply( name );
    }
}
