// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation
{
    private final String field_177560_a;

    public ModelResourceLocation( String location, String variant )
    {
        this( new ResourceLocation( location ), variant );
    }

    public ModelResourceLocation( ResourceLocation location, String variant )
    {
        super( location.func_110624_b(), location.func_110623_a() );
        // The variant is kept as given; the game lowercases it and turns an empty one into normal.
        this.field_177560_a = variant;
    }

    @Override
    public String toString()
    {
        return super.toString() + '#' + this.field_177560_a;
    }
}
