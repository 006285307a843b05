package appeng.helpers;

import net.minecraftforge.items.IItemHandler;

/**
 * A container that takes recipes: its "crafting" inputs and "output" outputs.
 */
public interface IContainerCraftingPacket {

    IItemHandler getInventoryByName(String name);

    /**
     * False when the recipe only sets what the slots show, taking nothing from the player.
     */
    boolean useRealItems();
}
