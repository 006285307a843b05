// Stand-in for Forge 1.12.2 (host, client side): only the members this project calls.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry
{
    /**
     * Does not set the renderer's dispatcher, as Forge does.
     */
    public static <T extends TileEntity> void bindTileEntitySpecialRenderer( Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> renderer )
    {
        TileEntityRendererDispatcher.field_147556_a.field_147559_m.put( tileEntityClass, renderer );
    }
}
