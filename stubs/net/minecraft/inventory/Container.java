// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container
{
    public List<Slot> field_75151_b = new ArrayList<>();

    protected Slot func_75146_a( Slot slot )
    {
        this.field_75151_b.add( slot );
        return slot;
    }

    public void func_75142_b()
    {
    }

    public abstract boolean func_75145_c( EntityPlayer player );
}
