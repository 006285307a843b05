// Stand-in for Baubles (1.12.2): only the members this project calls.
package baubles.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface IBauble
{
    BaubleType getBaubleType( ItemStack itemstack );

    default void onWornTick( ItemStack itemstack, EntityLivingBase player )
    {
    }
}
