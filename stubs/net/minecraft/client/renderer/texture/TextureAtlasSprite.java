// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
// Every sprite spans the whole atlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite
{
    protected final String field_110984_i;

    protected TextureAtlasSprite( String name )
    {
        this.field_110984_i = name;
    }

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
