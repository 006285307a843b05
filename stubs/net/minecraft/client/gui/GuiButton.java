// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{
    public int field_146120_f;
    public int field_146121_g;
    public int field_146128_h;
    public int field_146129_i;
    public String field_146126_j;
    public int field_146127_k;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;
    protected boolean field_146123_n;
    public int packedFGColour;

    public GuiButton( int buttonId, int x, int y, int widthIn, int heightIn, String buttonText )
    {
        this.field_146127_k = buttonId;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = widthIn;
        this.field_146121_g = heightIn;
        this.field_146126_j = buttonText;
    }

    /**
     * Only the hover flag is updated. The game also draws the button, and it does both only when
     * the button is visible.
     */
    public void func_191745_a( Minecraft mc, int mouseX, int mouseY, float partialTicks )
    {
        this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f
                && mouseY < this.field_146129_i + this.field_146121_g;
    }

    public boolean func_146116_c( Minecraft mc, int mouseX, int mouseY )
    {
        return this.field_146124_l && this.field_146125_m && mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
                && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
    }

    protected void func_146119_b( Minecraft mc, int mouseX, int mouseY )
    {
    }

    public void func_146118_a( int mouseX, int mouseY )
    {
    }
}
