// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
{
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Override
    public void register( V value )
    {
        this.entries.put( value.getRegistryName(), value );
    }

    @Override
    public V getValue( ResourceLocation key )
    {
        // Unknown keys give null here, while Forge gives the registry's default.
        return this.entries.get( key );
    }

    @Override
    public Set<ResourceLocation> getKeys()
    {
        return this.entries.keySet();
    }
}
