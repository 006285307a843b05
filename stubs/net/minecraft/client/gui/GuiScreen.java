// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;

public class GuiScreen extends Gui
{
    /**
     * The two static methods return these settable flags; the game reads the keyboard instead.
     */
    public static boolean shiftDown;
    public static boolean ctrlDown;

    public Minecraft field_146297_k;
    protected RenderItem field_146296_j;
    public int field_146294_l;
    public int field_146295_m;
    public List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;
    private GuiButton selectedButton;

    public static boolean func_146271_m()
    {
        return ctrlDown;
    }

    public static boolean func_146272_n()
    {
        return shiftDown;
    }

    public void func_146280_a( Minecraft mc, int width, int height )
    {
        this.field_146297_k = mc;
        this.field_146296_j = mc.func_175599_af();
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        this.func_73866_w_();
    }

    public void func_73866_w_()
    {
    }

    public void func_73863_a( int mouseX, int mouseY, float partialTicks )
    {
        for( GuiButton button : new ArrayList<>( this.field_146292_n ) )
        {
            button.func_191745_a( this.field_146297_k, mouseX, mouseY, partialTicks );
        }
    }

    protected void func_73869_a( char typedChar, int keyCode ) throws IOException
    {
    }

    /**
     * Unlike the game, this plays no press sound and posts no Forge action events.
     */
    public void func_73864_a( int mouseX, int mouseY, int mouseButton ) throws IOException
    {
        for( GuiButton button : new ArrayList<>( this.field_146292_n ) )
        {
            if( mouseButton == 0 && button.func_146116_c( this.field_146297_k, mouseX, mouseY ) )
            {
                this.selectedButton = button;
                this.func_146284_a( button );
            }
        }
    }

    public void func_146286_b( int mouseX, int mouseY, int state )
    {
        if( this.selectedButton != null && state == 0 )
        {
            this.selectedButton.func_146118_a( mouseX, mouseY );
            this.selectedButton = null;
        }
    }

    protected void func_146284_a( GuiButton button ) throws IOException
    {
    }

    public void func_146281_b()
    {
    }
}
