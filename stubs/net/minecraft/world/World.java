// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
// A world that holds its entities; isRemote tells a client world from a server world.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class World
{
    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<>();

    public World( boolean isRemote )
    {
        this.field_72995_K = isRemote;
    }

    public boolean func_72838_d( Entity entity )
    {
        return this.field_72996_f.add( entity );
    }
}
