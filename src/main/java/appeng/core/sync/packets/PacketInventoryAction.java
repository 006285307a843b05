package appeng.core.sync.packets;

import appeng.container.AEBaseContainer;
import appeng.core.sync.AppEngPacket;
import appeng.helpers.InventoryAction;
import appeng.me.cache.CraftingGridCache;

import net.minecraft.entity.player.EntityPlayer;

/**
 * An action on a slot of the open container.
 */
public class PacketInventoryAction extends AppEngPacket {

    private final InventoryAction action;
    private final int slot;
    private final long id;

    public PacketInventoryAction(final InventoryAction action, final int slot, final long id) {
        this.action = action;
        this.slot = slot;
        this.id = id;
    }

    @Override
    public void serverPacketData(final EntityPlayer player) {
        if (this.action == InventoryAction.AUTO_CRAFT && player.field_71070_bA instanceof AEBaseContainer) {
            CraftingGridCache.requestCrafting(player, ((AEBaseContainer) player.field_71070_bA).getTargetStack());
        }
    }
}
