/*
 * Draws the great constructor model for an item stack using a private GreatConstructorGeoModel. It
 * looks up the model by the tile-less path, gives up if it is not loaded, resets all bones through
 * GeoItemRenderHelper, binds the texture and renders between a matched pair of GlStateManager
 * calls. The stack is never read.
 */
package appeng.client.render.tesr;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * Item renderer for the great constructor. Always renders in the model's
 * initial pose (no animations applied).
 */
@SideOnly( Side.CLIENT )
public class GreatConstructorItemRenderer extends TileEntityItemStackRenderer implements IGeoRenderer<IAnimatable>
{

	private final GreatConstructorGeoModel model = new GreatConstructorGeoModel();

	@Override
	public void func_179022_a( ItemStack stack )
	{
		// getModelLocation ignores its tile, so null is accepted and every stack resolves to the
		// same model.
		GeoModel geoModel = this.model.getModel( this.model.getModelLocation( null ) );
		if ( geoModel == null )
		{
			// Returning here, before any GL call, leaves the state untouched when the model is
			// missing.
			return;
		}

		GeoItemRenderHelper.resetToInitialPose( geoModel );

		// Opens the GL bracket that the final GlStateManager call closes; every change in between
		// stays inside it.
		GlStateManager.func_179094_E();
		GlStateManager.func_179152_a( 0.2F, 0.2F, 0.2F );
		GlStateManager.func_179137_b( 2.5D, 1.0D, 2.5D );
		Minecraft.func_71410_x().field_71446_o.func_110577_a( getTextureLocation( null ) );
		render( geoModel, null, 0, 1, 1, 1, 1 );
		GlStateManager.func_179121_F();
	}

	@Override
	public GeoModelProvider getGeoModelProvider()
	{
		return this.model;
	}

	/**
	 * Returns the tile-less texture location, since items have no tile.
	 */
	@Override
	public ResourceLocation getTextureLocation( IAnimatable instance )
	{
		return this.model.getTextureLocation( null );
	}

}
