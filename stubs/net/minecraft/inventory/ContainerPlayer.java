// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container
{
    private final EntityPlayer field_82862_h;

    public ContainerPlayer( InventoryPlayer inventory, EntityPlayer player )
    {
        this.field_82862_h = player;
    }

    @Override
    public boolean func_75145_c( EntityPlayer player )
    {
        return player == this.field_82862_h;
    }
}
