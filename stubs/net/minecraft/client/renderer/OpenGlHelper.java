// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client.renderer;

public class OpenGlHelper
{
    public static int field_77476_b = 33985;
    public static float lastBrightnessX;
    public static float lastBrightnessY;

    public static void func_77475_a( int target, float x, float y )
    {
        // The game records these only when target is field_77476_b.
        lastBrightnessX = x;
        lastBrightnessY = y;
    }
}
