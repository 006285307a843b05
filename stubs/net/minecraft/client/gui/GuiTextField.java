// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client.gui;

public class GuiTextField extends Gui
{
    private String field_146216_j = "";
    private int field_146217_k = 32;
    private boolean field_146213_o;

    public GuiTextField( int componentId, FontRenderer fontrendererObj, int x, int y, int width, int height )
    {
    }

    public String func_146179_b()
    {
        return this.field_146216_j;
    }

    public void func_146180_a( String textIn )
    {
        this.field_146216_j = textIn.length() > this.field_146217_k ? textIn.substring( 0, this.field_146217_k ) : textIn;
    }

    /**
     * Unlike the game, this does not cut text that is already longer than the new limit.
     */
    public void func_146203_f( int length )
    {
        this.field_146217_k = length;
    }

    public void func_146195_b( boolean isFocusedIn )
    {
        this.field_146213_o = isFocusedIn;
    }

    public void func_146185_a( boolean enableBackgroundDrawingIn )
    {
    }

    public void func_146189_e( boolean isVisible )
    {
    }

    public void func_146193_g( int color )
    {
    }

    public void func_146194_f()
    {
    }

    /**
     * Only backspace at the end and appended printable characters are handled. The game also has a
     * cursor, selection, clipboard keys and delete.
     */
    public boolean func_146201_a( char typedChar, int keyCode )
    {
        if( !this.field_146213_o )
        {
            return false;
        }
        if( keyCode == 14 )
        {
            this.func_146180_a( this.field_146216_j.isEmpty() ? "" : this.field_146216_j.substring( 0, this.field_146216_j.length() - 1 ) );
            return true;
        }
        if( typedChar >= ' ' && typedChar != 127 )
        {
            this.func_146180_a( this.field_146216_j + typedChar );
            return true;
        }
        return false;
    }
}
