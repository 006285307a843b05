// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls.
package mezz.jei.gui.elements;

import mezz.jei.api.gui.IDrawableStatic;

import net.minecraft.client.gui.GuiButton;

public class GuiIconButtonSmall extends GuiButton
{
    public GuiIconButtonSmall( int buttonId, int x, int y, int widthIn, int heightIn, IDrawableStatic icon )
    {
        // The icon is ignored here, while JEI's button draws it.
        super( buttonId, x, y, widthIn, heightIn, "" );
    }
}
