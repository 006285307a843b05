// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client;

import net.minecraft.client.renderer.texture.TextureMap;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();

    private final TextureMap textureMapBlocks = new TextureMap();

    public static Minecraft func_71410_x()
    {
        return INSTANCE;
    }

    public TextureMap func_147117_R()
    {
        return this.textureMapBlocks;
    }
}
