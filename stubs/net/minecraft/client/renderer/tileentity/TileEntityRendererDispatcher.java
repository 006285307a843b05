// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client.renderer.tileentity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher
{
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new LinkedHashMap<>();

    @SuppressWarnings( "unchecked" )
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b( Class<? extends TileEntity> teClass )
    {
        // Exact class only; the game falls back to superclasses.
        return (TileEntitySpecialRenderer<T>) this.field_147559_m.get( teClass );
    }
}
