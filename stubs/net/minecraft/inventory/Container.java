// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container
{
    public void func_75142_b()
    {
    }

    public abstract boolean func_75145_c( EntityPlayer player );
}
