// Stand-in for GeckoLib 3 (1.12.2): only the members this project calls.
package software.bernie.geckolib3.renderers.geo;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

public abstract class GeoBlockRenderer<T extends TileEntity & IAnimatable> extends TileEntitySpecialRenderer<T> implements IGeoRenderer<T>
{
    private final AnimatedGeoModel<T> modelProvider;

    public GeoBlockRenderer( AnimatedGeoModel<T> modelProvider )
    {
        this.modelProvider = modelProvider;
    }

    @Override
    public void func_192841_a( T tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha )
    {
        this.render( tile, x, y, z, partialTicks, destroyStage );
    }

    public void render( T tile, double x, double y, double z, float partialTicks, int destroyStage )
    {
        final GeoModel model = this.modelProvider.getModel( this.modelProvider.getModelLocation( tile ) );
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b( x + 0.5, y, z + 0.5 );
        // The facing is always north here, while GeckoLib turns the block by its state's facing.
        this.rotateBlock( EnumFacing.NORTH );
        this.func_147499_a( this.getTextureLocation( tile ) );
        this.render( model, tile, partialTicks, 1, 1, 1, 1 );
        GlStateManager.func_179121_F();
    }

    protected void rotateBlock( EnumFacing facing )
    {
        GlStateManager.func_179114_b( facing == EnumFacing.SOUTH ? 180 : facing == EnumFacing.WEST ? 90 : facing == EnumFacing.EAST ? 270 : 0, 0, 1, 0 );
    }

    @Override
    public GeoModelProvider getGeoModelProvider()
    {
        return this.modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation( T instance )
    {
        return this.modelProvider.getTextureLocation( instance );
    }
}
