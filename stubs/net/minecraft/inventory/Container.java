// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
    public List<Slot> field_75151_b = new ArrayList<>();

    protected Slot func_75146_a( Slot slot )
    {
        this.field_75151_b.add( slot );
        return slot;
    }

    /**
     * Empty here; Minecraft sends changed slots to listening players.
     */
    public void func_75142_b()
    {
    }

    // A left click swaps the item on the player's cursor with the slot's.
    public ItemStack func_184996_a( int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player )
    {
        final Slot slot = this.field_75151_b.get( slotId );
        final ItemStack inSlot = slot.func_75211_c();
        slot.func_75215_d( player.field_71071_by.func_70445_o() );
        player.field_71071_by.func_70437_b( inSlot );
        return inSlot;
    }

    public abstract boolean func_75145_c( EntityPlayer player );
}
