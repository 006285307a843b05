package appeng.client.render.tesr;

import appeng.tile.misc.TileDraconicFusionCrafter;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

/**
 * TESR for the draconic fusion crafter. Delegates model/texture/animation loading to
 * {@link DraconicFusionGeoModel}. We always return {@code true} for
 * {@code isGlobalRenderer} so the block renders even when its bounds are off-screen.
 */
@SideOnly(Side.CLIENT)
public class DraconicFusionRenderer extends GeoBlockRenderer<TileDraconicFusionCrafter>
{

	public DraconicFusionRenderer()
	{
		super( new DraconicFusionGeoModel() );
	}

	/**
	 * Returning true makes the renderer global, so the block still draws when its bounds are
	 * off-screen.
	 */
	@Override
	public boolean func_188185_a( TileDraconicFusionCrafter tile )
	{
		return true;
	}

}
