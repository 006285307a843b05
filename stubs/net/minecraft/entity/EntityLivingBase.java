// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
    public EntityLivingBase( World world )
    {
        super( world );
    }

    public abstract ItemStack func_184586_b( EnumHand hand );
}
