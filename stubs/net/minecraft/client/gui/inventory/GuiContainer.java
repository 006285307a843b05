// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen
{
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer( Container inventorySlotsIn )
    {
        this.field_147002_h = inventorySlotsIn;
    }

    @Override
    public void func_73866_w_()
    {
        this.field_147003_i = ( this.field_146294_l - this.field_146999_f ) / 2;
        this.field_147009_r = ( this.field_146295_m - this.field_147000_g ) / 2;
    }

    @Override
    public void func_73863_a( int mouseX, int mouseY, float partialTicks )
    {
        this.func_146976_a( partialTicks, mouseX, mouseY );
        super.func_73863_a( mouseX, mouseY, partialTicks );
        for( Slot slot : this.field_147002_h.field_75151_b )
        {
            this.func_146977_a( slot );
        }
        this.func_146979_b( mouseX, mouseY );
    }

    protected abstract void func_146976_a( float partialTicks, int mouseX, int mouseY );

    protected void func_146979_b( int mouseX, int mouseY )
    {
    }

    public void func_146977_a( Slot slot )
    {
        this.field_146296_j.func_180450_b( slot.func_75211_c(), slot.field_75223_e, slot.field_75221_f );
    }
}
