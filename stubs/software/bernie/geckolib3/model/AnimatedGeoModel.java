// Stand-in for GeckoLib 3 (1.12.2): only the members this project calls.
package software.bernie.geckolib3.model;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

import net.minecraft.util.ResourceLocation;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T>
{
    public abstract ResourceLocation getAnimationFileLocation( T animatable );
}
