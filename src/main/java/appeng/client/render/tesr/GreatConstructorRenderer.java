/*
 * Block renderer for TileGrandAssembler that passes a new GreatConstructorGeoModel to GeckoLib's
 * GeoBlockRenderer and returns true from func_188185_a for every tile.
 */
package appeng.client.render.tesr;

import appeng.tile.misc.TileGrandAssembler;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

@SideOnly(Side.CLIENT)
public class GreatConstructorRenderer extends GeoBlockRenderer<TileGrandAssembler>
{

	public GreatConstructorRenderer()
	{
		super(new GreatConstructorGeoModel());
	}

	@Override
	public boolean func_188185_a(TileGrandAssembler tile)
	{
		return true;
	}

}
