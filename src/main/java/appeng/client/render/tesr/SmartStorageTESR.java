package appeng.client.render.tesr;

import appeng.api.AEApi;
import appeng.client.render.FacingToRotation;
import appeng.tile.storage.TileSmartStorage;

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
public class SmartStorageTESR extends TileEntitySpecialRenderer<TileSmartStorage>
{

    /**
     * Lazily filled on the first render; if the 256k cell is not present it becomes the empty
     * stack and stays so.
     */
    public static ItemStack AE_256K_DISK = null;

    @Override
    public void func_192841_a(TileSmartStorage tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
        if (AE_256K_DISK == null)
        {
            AE_256K_DISK = AEApi.instance().definitions().items().cell256k().maybeStack(1).orElse(ItemStack.field_190927_a);
        }
        // Save current GL Matrix / Transformation Matrix.
        GlStateManager.func_179094_E();

        // Translate relative to the block itself and the player.
        GlStateManager.func_179137_b(x, y, z);

        // Translate to the center of the block; Rotate; Reset position;
        GlStateManager.func_179109_b(0.5F, 0.5F, 0.5F);
        // Rotating about the block centre keeps the disk inside the block for any facing.
        FacingToRotation.get(tile.getForward(), tile.getUp()).glRotateCurrentMat();
        GlStateManager.func_179109_b(-0.5F, -0.5F, -0.5F);

        GlStateManager.func_179131_c(1, 1, 1, 1);
        GlStateManager.func_179140_f();
        // Lighting and rescale normal are turned off here and turned back on at the end, after the
        // matrix pop.
        GlStateManager.func_179101_C();

        // Determine lighting data based on the world the tile is in.
        int brightness = tile.func_145831_w().func_175626_b(tile.func_174877_v(), 0);
        // Splits packed light into block light (low 16 bits) and sky light (high 16 bits) for the
        // lightmap.
        int lightX = brightness % 65536;
        int lightY = brightness / 65536;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lightX, lightY);

        Minecraft mc = Minecraft.func_71410_x();
        // Bind the block texture atlas.
        mc.field_71446_o.func_110577_a(TextureMap.field_110575_b);

        GlStateManager.func_179131_c(1, 1, 1, 1);

        // Bobbing effect up and down.
        long currentTime = System.currentTimeMillis();
        // Wall-clock bobbing: period about 2094 ms (2π / 0.003), height 0.45 ± 0.075 block, the
        // same for all blocks at once.
        GlStateManager.func_179137_b(0.5D, 0.45D + Math.sin(currentTime * 0.003D) * 0.075D, 0.5D);

        // Render the disk at half scale.
        GlStateManager.func_179139_a(0.5D, 0.5D, 0.5D);
        // Renders with the ground transform, after the half scale applied above.
        Minecraft.func_71410_x().func_175599_af().func_181564_a(AE_256K_DISK, ItemCameraTransforms.TransformType.GROUND);

        // Reset the matrix back to how it was before.
        GlStateManager.func_179121_F();

        GlStateManager.func_179145_e();
        GlStateManager.func_179091_B();
    }

}
