package appeng.client.render.tesr;

import appeng.client.render.FacingToRotation;
import appeng.tile.grid.AENetworkInvTile;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class StackTESR<T extends AENetworkInvTile> extends TileEntitySpecialRenderer<T>
{

	private final Supplier<ItemStack> stackSupplier;
	/**
	 * Fetched from the supplier on the first render and kept after that; an empty result is kept
	 * too.
	 */
	private ItemStack stack;

	public StackTESR( Supplier<ItemStack> stack )
	{
		this.stackSupplier = stack;
	}

	/**
	 * Subclasses override this to change the item size; the default is half size.
	 */
	public double getScale()
	{
		return 0.5D;
	}

	@Override
	public void func_192841_a( T tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha )
	{
		if( stack == null )
			stack = stackSupplier.get();
		// Save current GL Matrix / Transformation Matrix.
		GlStateManager.func_179094_E();

		// Translate relative to the block itself and the player.
		GlStateManager.func_179137_b( x, y, z );

		// Translate to the center of the block; Rotate; Reset position;
		GlStateManager.func_179109_b( 0.5F, 0.5F, 0.5F );
		// Rotates about the block centre so the item stays centred for every forward and up pair.
		FacingToRotation.get( tile.getForward(), tile.getUp() ).glRotateCurrentMat();
		GlStateManager.func_179109_b( -0.5F, -0.5F, -0.5F );

		GlStateManager.func_179131_c( 1, 1, 1, 1 );
		GlStateManager.func_179140_f();
		GlStateManager.func_179101_C();

		// Determine lighting data based on the world the tile is in.
		int brightness = tile.func_145831_w().func_175626_b( tile.func_174877_v(), 0 );
		// Low 16 bits are block light and high 16 bits are sky light, as the lightmap takes them.
		int lightX = brightness % 65536;
		int lightY = brightness / 65536;
		OpenGlHelper.func_77475_a( OpenGlHelper.field_77476_b, lightX, lightY );

		Minecraft mc = Minecraft.func_71410_x();
		// Bind the block texture atlas.
		mc.field_71446_o.func_110577_a( TextureMap.field_110575_b );

		GlStateManager.func_179131_c( 1, 1, 1, 1 );

		// Bobbing effect up and down.
		long currentTime = System.currentTimeMillis();
		// Bob of ±0.075 block around 0.45, driven by the system clock, so every block moves in
		// step.
		GlStateManager.func_179137_b( 0.5D, 0.45D + Math.sin( currentTime * 0.003D ) * 0.075D, 0.5D );

		// Render the stack at the scale given by getScale().
		double scale = getScale();
		GlStateManager.func_179139_a( scale, scale, scale );
		Minecraft.func_71410_x().func_175599_af().func_181564_a( stack, ItemCameraTransforms.TransformType.GROUND );

		// Reset the matrix back to how it was before.
		GlStateManager.func_179121_F();

		// Lighting and rescale normal are turned off above and are turned back on here, outside
		// the pushed matrix.
		GlStateManager.func_179145_e();
		GlStateManager.func_179091_B();
	}

}
