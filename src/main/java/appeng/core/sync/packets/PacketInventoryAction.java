/*
 * Client-to-server inventory action. Only AUTO_CRAFT does anything: it asks the crafting cache to
 * craft the target stack held by the player's AE container.
 */
package appeng.core.sync.packets;

import appeng.container.AEBaseContainer;
import appeng.core.sync.AppEngPacket;
import appeng.helpers.InventoryAction;
import appeng.me.cache.CraftingGridCache;

import net.minecraft.entity.player.EntityPlayer;

public class PacketInventoryAction extends AppEngPacket {

    private final InventoryAction action;

    public PacketInventoryAction(final InventoryAction action, final int slot, final long id) {
        this.action = action;
    }

    @Override
    public void serverPacketData(final EntityPlayer player) {
        // Any other action, or a field_71070_bA that is not an AEBaseContainer, is ignored.
        if (this.action == InventoryAction.AUTO_CRAFT && player.field_71070_bA instanceof AEBaseContainer) {
            CraftingGridCache.requestCrafting(player, ((AEBaseContainer) player.field_71070_bA).getTargetStack());
        }
    }
}
