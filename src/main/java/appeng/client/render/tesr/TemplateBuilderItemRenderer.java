/*
 * Draws the template builder model for an item stack using its own TemplateBuilderGeoModel. It
 * fetches the model by the tile-less path and stops if it is not loaded. It then resets every bone
 * to its initial snapshot, binds the texture and renders between a paired opening and closing
 * GlStateManager call. The stack is never consulted.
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
 * Renders the Specialized Pattern Encoder geo model in the player's hand / on GUI slots.
 */
@SideOnly( Side.CLIENT )
public class TemplateBuilderItemRenderer extends TileEntityItemStackRenderer implements IGeoRenderer<IAnimatable>
{

	private final TemplateBuilderGeoModel model = new TemplateBuilderGeoModel();

	@Override
	public void func_179022_a( ItemStack stack )
	{
		// A null tile is fine here because getModelLocation never reads it.
		GeoModel geoModel = this.model.getModel( this.model.getModelLocation( null ) );
		if ( geoModel == null )
		{
			return;
		}

		// Clears any pose left on the shared bones so the item always shows the initial pose.
		GeoItemRenderHelper.resetToInitialPose( geoModel );

		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b( 0.5D, 0.18D, 0.5D );

		GlStateManager.func_179152_a( 0.55F, 0.55F, 0.55F );
		Minecraft.func_71410_x().field_71446_o.func_110577_a( getTextureLocation( null ) );
		// A null animatable is passed; getTextureLocation below ignores it and returns the fixed
		// texture.
		render( geoModel, null, 0, 1, 1, 1, 1 );
		GlStateManager.func_179121_F();
	}

	@Override
	public GeoModelProvider getGeoModelProvider()
	{
		return this.model;
	}

	@Override
	public ResourceLocation getTextureLocation( IAnimatable instance )
	{
		return this.model.getTextureLocation( null );
	}

}
