// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.fml.common.registry;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class GameRegistry
{
    public static void registerTileEntity( Class<? extends TileEntity> tileEntityClass, ResourceLocation key )
    {
        TileEntity.func_190560_a( key.toString(), tileEntityClass );
    }
}
