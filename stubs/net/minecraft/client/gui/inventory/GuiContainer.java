// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraftforge.fml.common.FMLCommonHandler;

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

    // As in the game, a click on a slot goes to the server, where the player's open container handles it
    // with the item on the player's cursor.
    @Override
    public void func_73864_a( int mouseX, int mouseY, int mouseButton ) throws IOException
    {
        super.func_73864_a( mouseX, mouseY, mouseButton );
        for( Slot slot : this.field_147002_h.field_75151_b )
        {
            final int x = mouseX - this.field_147003_i - slot.field_75223_e;
            final int y = mouseY - this.field_147009_r - slot.field_75221_f;
            // The game's hit area is one pixel wider on each side, 18 by 18.
            if( x >= 0 && x < 16 && y >= 0 && y < 16 )
            {
                final EntityPlayer player = this.field_146297_k.field_71439_g;
                final int slotId = this.field_147002_h.field_75151_b.indexOf( slot );
                // Every click goes straight to the server as a plain pickup, even with Shift held.
                // The game sends a quick move for shift-clicks, handles drags, and routes clicks
                // through the player controller.
                FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(
                        () -> player.field_71070_bA.func_184996_a( slotId, mouseButton, ClickType.PICKUP, player ) );
                return;
            }
        }
    }

    public int getGuiLeft()
    {
        return this.field_147003_i;
    }

    public int getGuiTop()
    {
        return this.field_147009_r;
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
