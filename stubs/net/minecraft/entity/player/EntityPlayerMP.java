// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
    public EntityPlayerMP( World world, String name )
    {
        super( world, name );
    }
}
