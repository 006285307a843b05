/*
 * A text field that filters keys before the normal handling: only key code 14, a digit, or a '-'
 * typed while func_146179_b() is empty reaches super.func_146201_a. Because of the &&, any other
 * key returns false and never reaches the superclass.
 */
package appeng.client.gui.widgets;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

public class GuiNumberBox extends GuiTextField {

    public GuiNumberBox(final FontRenderer fontRenderer, final int x, final int y, final int width, final int height, final Class<?> type) {
        super(0, fontRenderer, x, y, width, height);
    }

    @Override
    public boolean func_146201_a(final char typedChar, final int keyCode) {
        return (keyCode == 14 || Character.isDigit(typedChar) || typedChar == '-' && this.func_146179_b().isEmpty())
                && super.func_146201_a(typedChar, keyCode);
    }
}
