// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler
{
    Object getServerGuiElement( int id, EntityPlayer player, World world, int x, int y, int z );

    Object getClientGuiElement( int id, EntityPlayer player, World world, int x, int y, int z );
}
