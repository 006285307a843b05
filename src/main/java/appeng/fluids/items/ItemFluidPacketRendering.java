/*
 * Sets up client-side rendering for the fluid packet item. It registers a built-in ModelDynBucket
 * from two container textures and maps the item's inventory model location to MODEL.
 */
package appeng.fluids.items;

import appeng.bootstrap.IItemRendering;
import appeng.bootstrap.ItemRenderingCustomizer;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelDynBucket;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemFluidPacketRendering extends ItemRenderingCustomizer
{
    private static final ResourceLocation MODEL = new ResourceLocation( "appliedenergistics2", "builtin/fluid_packet" );

    @SideOnly( Side.CLIENT )
    @Override
    public void customize( IItemRendering rendering )
    {
        // The ModelDynBucket is built from the mod's fluid container base and overlay textures,
        // with the two nulls and the two flags passed through as given.
        rendering.builtInModel( "models/item/builtin/fluid_packet", new ModelDynBucket(
                new ResourceLocation( "appliedenergistics2:items/fluid_container_base" ),
                new ResourceLocation( "appliedenergistics2:items/fluid_container_overlay" ),
                null,
                null,
                false,
                true ) );
        // MODEL with the "inventory" variant is the item's model location, and MODEL is its only
        // listed variant.
        rendering.model( new ModelResourceLocation( MODEL, "inventory" ) ).variants( MODEL );
    }
}
