// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite
{
    protected TextureAtlasSprite( String name )
    {
    }

    /**
     * Fixed 0 and 1, not the sprite's atlas area.
     */
    public float func_94209_e()
    {
        return 0;
    }

    public float func_94212_f()
    {
        return 1;
    }

    public float func_94206_g()
    {
        return 0;
    }

    public float func_94210_h()
    {
        return 1;
    }
}
