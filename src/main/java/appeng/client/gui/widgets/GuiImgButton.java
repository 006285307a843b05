/*
 * A 16 by 16 button with id 0 and empty text; setHalfSize switches both of its stored dimensions
 * between 8 and 16 together.
 */
package appeng.client.gui.widgets;

import appeng.api.config.Settings;

import net.minecraft.client.gui.GuiButton;

public class GuiImgButton extends GuiButton {

    public GuiImgButton(final int x, final int y, final Settings idx, final Enum<?> val) {
        super(0, x, y, 16, 16, "");
    }

    public void setHalfSize(final boolean halfSize) {
        this.field_146120_f = halfSize ? 8 : 16;
        this.field_146121_g = halfSize ? 8 : 16;
    }
}
