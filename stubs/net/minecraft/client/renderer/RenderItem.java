// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class RenderItem
{
    public void func_180450_b( ItemStack stack, int x, int y )
    {
    }

    public void func_181564_a( ItemStack stack, ItemCameraTransforms.TransformType cameraTransformType )
    {
    }
}
