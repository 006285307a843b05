/*
 * Server-to-client stack list that updates the open screen. A non-negative slot routes it to a
 * smart storage screen for that slot; otherwise a monitorable screen receives it.
 */
package appeng.core.sync.packets;

import java.util.List;

import appeng.api.storage.data.IAEItemStack;
import appeng.client.gui.implementations.GuiMEMonitorable;
import appeng.client.gui.implementations.GuiSmartStorage;
import appeng.core.sync.AppEngPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class PacketMEInventoryUpdate extends AppEngPacket {

    private final List<IAEItemStack> list;
    private final byte slot;

    public PacketMEInventoryUpdate(final List<IAEItemStack> list) {
        // A slot of -1 marks an update not tied to any slot. Because slot is a byte, slots above
        // 127 cannot be addressed.
        this(list, (byte) -1);
    }

    public PacketMEInventoryUpdate(final List<IAEItemStack> list, final byte slot) {
        this.list = list;
        this.slot = slot;
    }

    @Override
    public void clientPacketData(final EntityPlayer player) {
        // If a slot is set but the screen is not smart storage, the update falls through to the
        // monitorable branch. With any other screen, it is dropped.
        if (this.slot >= 0 && Minecraft.func_71410_x().field_71462_r instanceof GuiSmartStorage) {
            ((GuiSmartStorage) Minecraft.func_71410_x().field_71462_r).postUpdate(this.list, this.slot);
        } else if (Minecraft.func_71410_x().field_71462_r instanceof GuiMEMonitorable) {
            ((GuiMEMonitorable) Minecraft.func_71410_x().field_71462_r).postUpdate(this.list, true);
        }
    }
}
