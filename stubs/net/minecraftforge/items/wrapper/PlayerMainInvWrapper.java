// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.items.wrapper;

import net.minecraft.entity.player.InventoryPlayer;

public class PlayerMainInvWrapper extends InvWrapper
{
    public PlayerMainInvWrapper( InventoryPlayer inv )
    {
        super( inv );
    }

    @Override
    public int getSlots()
    {
        return 36;
    }
}
