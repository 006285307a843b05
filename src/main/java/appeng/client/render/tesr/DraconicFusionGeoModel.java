/*
 * Maps the draconic fusion crafter tile to fixed appliedenergistics2 paths for its geo model,
 * texture and animation file. None of the three methods reads its tile argument, so a null tile,
 * as the item renderer passes, yields the same paths as a placed block.
 */
package appeng.client.render.tesr;

import appeng.tile.misc.TileDraconicFusionCrafter;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Loads the geo model, texture and animation for the draconic fusion crafter.
 */
@SideOnly(Side.CLIENT)
public class DraconicFusionGeoModel extends AnimatedGeoModel<TileDraconicFusionCrafter>
{

	@Override
	public ResourceLocation getModelLocation( TileDraconicFusionCrafter tile )
	{
		return new ResourceLocation( "appliedenergistics2", "geo/fusion_injector.geo.json" );
	}

	@Override
	public ResourceLocation getTextureLocation( TileDraconicFusionCrafter tile )
	{
		return new ResourceLocation( "appliedenergistics2", "textures/geo/fusion_injector.png" );
	}

	@Override
	public ResourceLocation getAnimationFileLocation( TileDraconicFusionCrafter tile )
	{
		return new ResourceLocation( "appliedenergistics2", "animations/fusion_injector.animation.json" );
	}

}
