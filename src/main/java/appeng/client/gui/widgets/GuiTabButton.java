/*
 * A 22 by 22 button with id 0 that draws an item icon over itself. It reports its position, size,
 * text and visibility through ITooltip, so tooltip code can query it like any other widget.
 */
package appeng.client.gui.widgets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;

public class GuiTabButton extends GuiButton implements ITooltip {

    private final ItemStack icon;
    private final RenderItem itemRenderer;

    public GuiTabButton(final int x, final int y, final ItemStack ico, final String message, final RenderItem ir) {
        super(0, x, y, 22, 22, message);
        this.icon = ico;
        this.itemRenderer = ir;
    }

    @Override
    public void func_191745_a(final Minecraft minecraft, final int mouseX, final int mouseY, final float partial) {
        super.func_191745_a(minecraft, mouseX, mouseY, partial);
        if (this.field_146125_m) {
            // The icon is drawn only while field_146125_m is set, 3 pixels in from the stored
            // corner. It is drawn after the superclass draw, so it lies on top of the button.
            this.itemRenderer.func_180450_b(this.icon, this.field_146128_h + 3, this.field_146129_i + 3);
        }
    }

    /**
     * Each ITooltip getter returns the inherited field directly, so it reflects any later change
     * to the button.
     */
    @Override
    public String getMessage() {
        return this.field_146126_j;
    }

    @Override
    public int xPos() {
        return this.field_146128_h;
    }

    @Override
    public int yPos() {
        return this.field_146129_i;
    }

    @Override
    public int getWidth() {
        return this.field_146120_f;
    }

    @Override
    public int getHeight() {
        return this.field_146121_g;
    }

    @Override
    public boolean isVisible() {
        return this.field_146125_m;
    }
}
