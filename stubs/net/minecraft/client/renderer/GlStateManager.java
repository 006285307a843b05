// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client.renderer;

/**
 * Every method here is empty, so nothing changes, unlike the game's class, which tracks and
 * applies OpenGL state.
 */
public class GlStateManager
{
    public static void func_179094_E()
    {
    }

    public static void func_179121_F()
    {
    }

    public static void func_179140_f()
    {
    }

    public static void func_179145_e()
    {
    }

    public static void func_179101_C()
    {
    }

    public static void func_179091_B()
    {
    }

    public static void func_179147_l()
    {
    }

    public static void func_179084_k()
    {
    }

    public static void func_179129_p()
    {
    }

    public static void func_179089_o()
    {
    }

    public static void func_179126_j()
    {
    }

    public static void func_179097_i()
    {
    }

    public static void func_179109_b( float x, float y, float z )
    {
    }

    public static void func_179137_b( double x, double y, double z )
    {
    }

    public static void func_179152_a( float x, float y, float z )
    {
    }

    public static void func_179139_a( double x, double y, double z )
    {
    }

    public static void func_179131_c( float red, float green, float blue, float alpha )
    {
    }

    public static void func_179112_b( int srcFactor, int dstFactor )
    {
    }

    public static void func_187428_a( SourceFactor srcFactor, DestFactor dstFactor, SourceFactor srcFactorAlpha, DestFactor dstFactorAlpha )
    {
    }

    public static void func_187401_a( SourceFactor srcFactor, DestFactor dstFactor )
    {
    }

    public static void func_179114_b( float angle, float x, float y, float z )
    {
    }

    public enum SourceFactor
    {
        ONE, SRC_ALPHA
    }

    public enum DestFactor
    {
        ZERO, ONE_MINUS_SRC_ALPHA
    }
}
