// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList
{
    private final List<EntityPlayerMP> field_72404_b = new ArrayList<>();

    public List<EntityPlayerMP> func_181057_v()
    {
        return this.field_72404_b;
    }
}
