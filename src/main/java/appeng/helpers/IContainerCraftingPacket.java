/*
 * Gives access to a container's named item handlers and says whether real items are used.
 */
package appeng.helpers;

import net.minecraftforge.items.IItemHandler;

public interface IContainerCraftingPacket {

    IItemHandler getInventoryByName(String name);

    boolean useRealItems();
}
