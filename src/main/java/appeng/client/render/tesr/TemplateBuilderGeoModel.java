/*
 * Gives the Specialized Pattern Encoder tile fixed appliedenergistics2 paths for the
 * template_builder geo model, texture and animation file. The tile argument is never read, so the
 * item renderer's null tile and any placed block resolve to the same three resources.
 */
package appeng.client.render.tesr;

import appeng.tile.misc.TileSpecializedPatternEncoder;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@SideOnly(Side.CLIENT)
public class TemplateBuilderGeoModel extends AnimatedGeoModel<TileSpecializedPatternEncoder>
{

	@Override
	public ResourceLocation getModelLocation( TileSpecializedPatternEncoder tile )
	{
		return new ResourceLocation( "appliedenergistics2", "geo/template_builder.geo.json" );
	}

	@Override
	public ResourceLocation getTextureLocation( TileSpecializedPatternEncoder tile )
	{
		return new ResourceLocation( "appliedenergistics2", "textures/geo/template_builder.png" );
	}

	@Override
	public ResourceLocation getAnimationFileLocation( TileSpecializedPatternEncoder tile )
	{
		return new ResourceLocation( "appliedenergistics2", "animations/template_builder.animation.json" );
	}

}
