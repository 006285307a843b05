/*
 * A single shared container with no slots, whose func_75145_c returns false for every player.
 */
package appeng.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class ContainerNull extends Container {

    public static final ContainerNull instance = new ContainerNull();

    @Override
    public boolean func_75145_c(final EntityPlayer player) {
        return false;
    }
}
