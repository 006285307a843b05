/*
 * A 16 by 16 button with id 0 and empty text, placed at the given position.
 */
package appeng.client.gui.widgets;

import net.minecraft.client.gui.GuiButton;

public class GuiEncodeButton extends GuiButton {

    public GuiEncodeButton(final int x, final int y) {
        super(0, x, y, 16, 16, "");
    }
}
