// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V>
{
    ResourceLocation getRegistryName();

    class Impl<V> implements IForgeRegistryEntry<V>
    {
        private ResourceLocation registryName;

        @SuppressWarnings( "unchecked" )
        public final V setRegistryName( ResourceLocation name )
        {
            // Renaming overwrites here, while Forge throws once a name is set.
            this.registryName = name;
            return (V) this;
        }

        public final V setRegistryName( String domain, String path )
        {
            return this.setRegistryName( new ResourceLocation( domain, path ) );
        }

        @Override
        public final ResourceLocation getRegistryName()
        {
            return this.registryName;
        }
    }
}
