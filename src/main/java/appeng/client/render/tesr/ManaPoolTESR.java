/*
 * Draws one horizontal quad textured with the mana still sprite inside a mana pool block, its
 * height set by the ratio of stored mana to capacity. Nothing is drawn for a missing tile or
 * world, or when stored mana or capacity is zero or below. Around the draw it makes GlStateManager
 * and RenderHelper calls, each paired with a matching call afterwards, and puts the lightmap back
 * to the values saved beforehand.
 */
package appeng.client.render.tesr;

import appeng.fluids.mana.ManaIntegration;
import appeng.tile.misc.TileManaPoolBase;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renders a flat textured quad displaying Mana for the ME Mana Pool.
 */
@SideOnly( Side.CLIENT )
public class ManaPoolTESR extends TileEntitySpecialRenderer<TileManaPoolBase>
{

	/**
	 * The quad is inset one sixteenth of a block on each side, spanning 0.0625 to 0.9375 on both x
	 * and z.
	 */
	private static final double MIN_XZ = 0.0625D;
	private static final double MAX_XZ = 0.9375D;
	/**
	 * Surface height runs from EMPTY_Y at zero fill to FULL_Y at full, measured from the block's
	 * origin.
	 */
	private static final double EMPTY_Y = 0.07D;
	private static final double FULL_Y = 0.47D;

	/**
	 * Passed together with the tile position to the world's packed-light lookup.
	 */
	private static final int LUMINOSITY = 5;
	private static final int SURFACE_ALPHA = 221; // 0-255 range

	@Override
	public void func_192841_a( TileManaPoolBase te, double x, double y, double z,
	    float partialTicks, int destroyStage, float alpha )
	{
		if( te == null || te.func_145831_w() == null )
		    return;

		long stored = te.getStoredMana();
		long capacity = te.getManaCapacity();

		// Returning before any GL change means nothing has to be restored. A zero capacity also
		// never reaches the division below.
		if( stored <= 0 || capacity <= 0 )
		    return;

		TextureMap textureMap = Minecraft.func_71410_x().func_147117_R();
		TextureAtlasSprite sprite = textureMap.func_110572_b( ManaIntegration.MANA_STILL_TEXTURE.toString() );

		// Capped at 1 so an overfilled pool stays at FULL_Y. Example: 5000 stored of 10000 gives
		// fill 0.5, so surfaceY = y + 0.07 + 0.5 × 0.40 = y + 0.27.
		double fill = Math.min( 1.0D, (double) stored / capacity );
		double surfaceY = y + EMPTY_Y + (fill * ( FULL_Y - EMPTY_Y ));

		double x1 = x + MIN_XZ;
		double x2 = x + MAX_XZ;
		double z1 = z + MIN_XZ;
		double z2 = z + MAX_XZ;

		int light = te.func_145831_w().func_175626_b( te.func_174877_v(), LUMINOSITY );
		// The packed value splits into its low 16 bits and the bits above them. For example,
		// 15728880 gives 240 and 240.
		int blockLight = light % 65536;
		int skyLight = light / 65536;

		// Saved before the lightmap is overwritten so the same values can be put back after the
		// draw.
		float prevLightmapX = OpenGlHelper.lastBrightnessX;
		float prevLightmapY = OpenGlHelper.lastBrightnessY;

		func_147499_a( TextureMap.field_110575_b );
		RenderHelper.func_74518_a();
		GlStateManager.func_179131_c( 1.0F, 1.0F, 1.0F, 1.0F );
		GlStateManager.func_179147_l();
		GlStateManager.func_179112_b( 770, 771 );
		GlStateManager.func_179129_p();

		OpenGlHelper.func_77475_a( OpenGlHelper.field_77476_b, blockLight, skyLight );

		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		buffer.func_181668_a( 7, DefaultVertexFormats.field_181709_i );

		// The four corners go around the rectangle at surfaceY, each paired with the sprite's
		// matching corner coordinates, so the whole sprite stretches over the quad with alpha
		// SURFACE_ALPHA.
		buffer.func_181662_b( x1, surfaceY, z2 ).func_187315_a( sprite.func_94209_e(), sprite.func_94210_h() ).func_181669_b( 255, 255, 255, SURFACE_ALPHA ).func_181675_d();
		buffer.func_181662_b( x2, surfaceY, z2 ).func_187315_a( sprite.func_94212_f(), sprite.func_94210_h() ).func_181669_b( 255, 255, 255, SURFACE_ALPHA ).func_181675_d();
		buffer.func_181662_b( x2, surfaceY, z1 ).func_187315_a( sprite.func_94212_f(), sprite.func_94206_g() ).func_181669_b( 255, 255, 255, SURFACE_ALPHA ).func_181675_d();
		buffer.func_181662_b( x1, surfaceY, z1 ).func_187315_a( sprite.func_94209_e(), sprite.func_94206_g() ).func_181669_b( 255, 255, 255, SURFACE_ALPHA ).func_181675_d();

		tessellator.func_78381_a();

		// Restores the saved values so later renderers do not inherit this block's light.
		OpenGlHelper.func_77475_a( OpenGlHelper.field_77476_b, prevLightmapX, prevLightmapY );

		GlStateManager.func_179089_o();
		GlStateManager.func_179084_k();
		RenderHelper.func_74519_b();
	}
}
