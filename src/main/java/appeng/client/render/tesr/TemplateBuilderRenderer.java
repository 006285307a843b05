package appeng.client.render.tesr;

import appeng.client.render.FacingToRotation;
import appeng.tile.misc.TileSpecializedPatternEncoder;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

/**
 * TESR for the Specialized Pattern Encoder, using {@code template_builder.geo.json}.
 * The {@link #rotateBlock(EnumFacing)} override replaces the base's rotation with a
 * {@link FacingToRotation}-driven transform based on the tile's forward and up directions.
 */
@SideOnly(Side.CLIENT)
public class TemplateBuilderRenderer extends GeoBlockRenderer<TileSpecializedPatternEncoder>
{

	/**
	 * Holds the tile only during render() so rotateBlock, which receives just a facing, can read
	 * forward and up.
	 */
	private TileSpecializedPatternEncoder renderTile;

	public TemplateBuilderRenderer()
	{
		super(new TemplateBuilderGeoModel());
	}

	@Override
	public void render(TileSpecializedPatternEncoder tile, double x, double y, double z, float partialTicks, int destroyStage)
	{
		this.renderTile = tile;
		super.render(tile, x, y, z, partialTicks, destroyStage);
		// Cleared afterwards so a rotateBlock call outside render() falls back to the base
		// rotation.
		this.renderTile = null;
	}

	@Override
	protected void rotateBlock(EnumFacing facing)
	{
		// Without a current tile, the base facing-only rotation is used.
		if (this.renderTile == null)
		{
			super.rotateBlock(facing);
			return;
		}
		// Rotates about the point 0.5 above the origin, which the base renderer has presumably
		// already moved to the block's horizontal centre.
		GlStateManager.func_179137_b(0.0, 0.5, 0.0);
		FacingToRotation.get(this.renderTile.getForward(), this.renderTile.getUp()).glRotateCurrentMat();
		GlStateManager.func_179137_b(0.0, -0.5, 0.0);
	}

}
