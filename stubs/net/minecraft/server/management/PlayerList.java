// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList
{
    private final List<EntityPlayerMP> field_72404_b = new ArrayList<>();

    public List<EntityPlayerMP> func_181057_v()
    {
        return this.field_72404_b;
    }

    public EntityPlayerMP func_177451_a( UUID id )
    {
        return this.field_72404_b.stream().filter( p -> p.func_110124_au().equals( id ) ).findFirst().orElse( null );
    }
}
