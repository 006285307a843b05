// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container
{
    /**
     * Adds no slots, unlike Minecraft's crafting, armor and inventory slots.
     */
    public ContainerPlayer( InventoryPlayer inventory, EntityPlayer player )
    {
    }

    @Override
    public boolean func_75145_c( EntityPlayer player )
    {
        return true;
    }
}
