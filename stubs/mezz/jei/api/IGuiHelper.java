// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls.
package mezz.jei.api;

import mezz.jei.api.gui.IDrawableStatic;

import net.minecraft.util.ResourceLocation;

public interface IGuiHelper
{
    IDrawableStatic createDrawable( ResourceLocation resourceLocation, int u, int v, int width, int height );
}
