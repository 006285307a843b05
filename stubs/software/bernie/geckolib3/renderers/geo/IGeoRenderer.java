// Stand-in for GeckoLib 3 (1.12.2): only the members this project calls.
package software.bernie.geckolib3.renderers.geo;

import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

import net.minecraft.util.ResourceLocation;

public interface IGeoRenderer<T>
{
    GeoModelProvider getGeoModelProvider();

    ResourceLocation getTextureLocation( T instance );

    /**
     * This draws nothing here, while GeckoLib renders each bone's cubes.
     */
    default void render( GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha )
    {
    }
}
