// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client.gui;

public class FontRenderer
{
    public int field_78288_b = 9;

    public int func_78256_a( String text )
    {
        // Every character counts 6 pixels here.
        return text.length() * 6;
    }

    public int func_78276_b( String text, int x, int y, int color )
    {
        return x + this.func_78256_a( text );
    }

    public int func_175065_a( String text, float x, float y, int color, boolean dropShadow )
    {
        return (int) x + this.func_78256_a( text );
    }
}
