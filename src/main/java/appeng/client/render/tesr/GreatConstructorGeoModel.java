/*
 * Supplies fixed appliedenergistics2 resource locations for the great constructor's geo model,
 * texture and animation file, typed on TileGrandAssembler. The tile parameter is never read, so
 * the null tile the item renderer passes gives the same three paths as any placed block.
 */
package appeng.client.render.tesr;

import appeng.tile.misc.TileGrandAssembler;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@SideOnly(Side.CLIENT)
public class GreatConstructorGeoModel extends AnimatedGeoModel<TileGrandAssembler>
{

	@Override
	public ResourceLocation getModelLocation( TileGrandAssembler tile )
	{
		return new ResourceLocation( "appliedenergistics2", "geo/great_constructor.geo.json" );
	}

	@Override
	public ResourceLocation getTextureLocation( TileGrandAssembler tile )
	{
		return new ResourceLocation( "appliedenergistics2", "textures/geo/great_constructor.png" );
	}

	@Override
	public ResourceLocation getAnimationFileLocation( TileGrandAssembler tile )
	{
		return new ResourceLocation( "appliedenergistics2", "animations/great_constructor.animation.json" );
	}

}
