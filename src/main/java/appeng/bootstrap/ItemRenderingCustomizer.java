package appeng.bootstrap;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Changes how an item is drawn; applied when the item is registered on the client.
 */
public abstract class ItemRenderingCustomizer {

    @SideOnly(Side.CLIENT)
    public abstract void customize(IItemRendering rendering);
}
