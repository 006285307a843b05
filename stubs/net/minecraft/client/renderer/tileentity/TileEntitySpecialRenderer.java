// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer<T extends TileEntity>
{
    public void func_192841_a( T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha )
    {
    }

    protected void func_147499_a( ResourceLocation location )
    {
    }

    public boolean func_188185_a( T te )
    {
        return false;
    }
}
