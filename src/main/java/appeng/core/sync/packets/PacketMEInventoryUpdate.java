package appeng.core.sync.packets;

import java.util.List;

import appeng.api.storage.data.IAEItemStack;
import appeng.client.gui.implementations.GuiMEMonitorable;
import appeng.core.sync.AppEngPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The network's items, for the terminal screen.
 */
public class PacketMEInventoryUpdate extends AppEngPacket {

    private final List<IAEItemStack> list;

    public PacketMEInventoryUpdate(final List<IAEItemStack> list) {
        this.list = list;
    }

    @Override
    public void clientPacketData(final EntityPlayer player) {
        if (Minecraft.func_71410_x().field_71462_r instanceof GuiMEMonitorable) {
            ((GuiMEMonitorable) Minecraft.func_71410_x().field_71462_r).postUpdate(this.list, true);
        }
    }
}
