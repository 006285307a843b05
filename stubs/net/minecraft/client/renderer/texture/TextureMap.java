// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureMap
{
    public static final ResourceLocation field_110575_b = new ResourceLocation( "textures/atlas/blocks.png" );

    public TextureAtlasSprite func_110572_b( String iconName )
    {
        // Always fresh; the game returns a missing sprite for unknown names.
        return new TextureAtlasSprite( iconName );
    }
}
