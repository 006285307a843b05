// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Unlike Minecraft, no random starting motion is given.
 */
public class EntityItem extends Entity
{
    private final ItemStack item;

    public EntityItem( World world, double x, double y, double z, ItemStack stack )
    {
        super( world );
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        this.item = stack;
    }

    public ItemStack func_92059_d()
    {
        return this.item;
    }
}
