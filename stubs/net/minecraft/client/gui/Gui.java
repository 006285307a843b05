// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client.gui;

public class Gui
{
    public static void func_73734_a( int left, int top, int right, int bottom, int color )
    {
    }

    public static void func_146110_a( int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight )
    {
    }

    public void func_73729_b( int x, int y, int textureX, int textureY, int width, int height )
    {
    }

    public void func_73732_a( FontRenderer fontRenderer, String text, int x, int y, int color )
    {
    }
}
