/*
 * Callback that fills an IItemRendering; customize is marked client-only.
 */
package appeng.bootstrap;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class ItemRenderingCustomizer {

    @SideOnly(Side.CLIENT)
    public abstract void customize(IItemRendering rendering);
}
