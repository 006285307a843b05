/*
 * Asks the server to switch the player's screen. Only GUI_CRAFTING_STATUS is handled, through the
 * crafting cache, because GuiBridge's handler builds nothing for that id; other values are
 * ignored.
 */
package appeng.core.sync.packets;

import appeng.core.sync.AppEngPacket;
import appeng.core.sync.GuiBridge;
import appeng.me.cache.CraftingGridCache;

import net.minecraft.entity.player.EntityPlayer;

public class PacketSwitchGuis extends AppEngPacket {

    private final GuiBridge newGui;

    public PacketSwitchGuis(final GuiBridge newGui) {
        this.newGui = newGui;
    }

    @Override
    public void serverPacketData(final EntityPlayer player) {
        if (this.newGui == GuiBridge.GUI_CRAFTING_STATUS) {
            CraftingGridCache.openCraftingStatus(player);
        }
    }
}
