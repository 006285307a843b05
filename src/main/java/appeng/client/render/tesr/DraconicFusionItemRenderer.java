/*
 * Draws the fusion injector model for an item stack through a private DraconicFusionGeoModel. It
 * looks up the model by the tile-less model path and returns if none is loaded. Otherwise it sets
 * every bone back to its initial snapshot through GeoItemRenderHelper, binds the texture and
 * renders between a paired opening and closing GlStateManager call. The stack argument is never
 * read, so every stack looks the same.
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
 * Renders the fusion_injector geo model in the player's hand / on GUI slots.
 */
@SideOnly(Side.CLIENT)
public class DraconicFusionItemRenderer extends TileEntityItemStackRenderer implements IGeoRenderer<IAnimatable>
{

	/**
	 * One instance serves both the model lookup in the draw method and getGeoModelProvider.
	 */
	private final DraconicFusionGeoModel model = new DraconicFusionGeoModel();

	@Override
	public void func_179022_a( ItemStack stack )
	{
		GeoModel geoModel = model.getModel( model.getModelLocation( null ) );
		// The early return sits before the first GlStateManager call, so no opening call is left
		// without its closing one.
		if ( geoModel == null )
		{
			return;
		}

		// Puts each bone back to its initial snapshot so a pose applied earlier to this shared
		// model does not carry into the item render.
		GeoItemRenderHelper.resetToInitialPose( geoModel );

		GlStateManager.func_179094_E();
		GlStateManager.func_179152_a( 0.22F, 0.22F, 0.22F );
		GlStateManager.func_179137_b( 2.25D, 1.0D, 2.25D );
		Minecraft.func_71410_x().field_71446_o.func_110577_a( getTextureLocation( null ) );
		// The animatable is null; the getTextureLocation override below ignores its argument, so
		// the texture is unaffected.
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
