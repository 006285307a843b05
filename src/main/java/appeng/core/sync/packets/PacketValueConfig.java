/*
 * Delivers a name and value pair to an AE container's onValue on whichever side receives it. On
 * the server that is the player's current container; on the client it is the container of the open
 * container screen.
 */
package appeng.core.sync.packets;

import java.io.IOException;

import appeng.container.AEBaseContainer;
import appeng.core.sync.AppEngPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class PacketValueConfig extends AppEngPacket {

    private final String name;
    private final String value;

    public PacketValueConfig(final String name, final String value) throws IOException {
        this.name = name;
        this.value = value;
    }

    @Override
    public void serverPacketData(final EntityPlayer player) {
        apply(player.field_71070_bA);
    }

    @Override
    public void clientPacketData(final EntityPlayer player) {
        // A client with no container screen open drops the value.
        if (Minecraft.func_71410_x().field_71462_r instanceof GuiContainer) {
            apply(((GuiContainer) Minecraft.func_71410_x().field_71462_r).field_147002_h);
        }
    }

    /**
     * Non-AE containers ignore the pair, and both sides share this one check.
     */
    private void apply(final Container c) {
        if (c instanceof AEBaseContainer) {
            ((AEBaseContainer) c).onValue(this.name, this.value);
        }
    }
}
