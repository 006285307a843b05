/*
 * Base message whose two hooks run on the receiving side with that side's player. Both do nothing
 * unless a subclass overrides them.
 */
package appeng.core.sync;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public abstract class AppEngPacket implements IMessage {

    public void serverPacketData(final EntityPlayer player) {
    }

    public void clientPacketData(final EntityPlayer player) {
    }
}
