// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.world.World;

public abstract class Entity
{
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    protected UUID field_96093_i = UUID.randomUUID();
    private boolean sneaking;

    public Entity( World world )
    {
        this.field_70170_p = world;
    }

    public UUID func_110124_au()
    {
        return this.field_96093_i;
    }

    public boolean func_70093_af()
    {
        return this.sneaking;
    }

    public void func_70095_a( boolean sneaking )
    {
        this.sneaking = sneaking;
    }
}
