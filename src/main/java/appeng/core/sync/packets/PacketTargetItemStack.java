/*
 * Tells the server which stack the player has targeted. It stores the stack on an AEBaseContainer
 * through setTargetStack, which PacketInventoryAction's AUTO_CRAFT path reads back with
 * getTargetStack. Other containers ignore it.
 */
package appeng.core.sync.packets;

import appeng.api.storage.data.IAEItemStack;
import appeng.container.AEBaseContainer;
import appeng.core.sync.AppEngPacket;

import net.minecraft.entity.player.EntityPlayer;

public class PacketTargetItemStack extends AppEngPacket {

    private final IAEItemStack stack;

    public PacketTargetItemStack(final IAEItemStack stack) {
        this.stack = stack;
    }

    @Override
    public void serverPacketData(final EntityPlayer player) {
        if (player.field_71070_bA instanceof AEBaseContainer) {
            ((AEBaseContainer) player.field_71070_bA).setTargetStack(this.stack);
        }
    }
}
