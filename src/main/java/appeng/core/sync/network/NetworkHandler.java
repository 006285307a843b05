/*
 * Owns the mod's single Forge network channel and registers every packet type on it with one
 * shared handler. That handler forwards a received packet to its server or client hook. Each type
 * is registered twice with consecutive discriminators, once per receiving side. The list order
 * fixes those ids, so both ends must run the same list.
 */
package appeng.core.sync.network;

import appeng.core.sync.AppEngPacket;
import appeng.core.sync.packets.PacketInventoryAction;
import appeng.core.sync.packets.PacketJEIRecipe;
import appeng.core.sync.packets.PacketMEInventoryUpdate;
import appeng.core.sync.packets.PacketSwitchGuis;
import appeng.core.sync.packets.PacketTargetItemStack;
import appeng.core.sync.packets.PacketValueConfig;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public final class NetworkHandler {

    /**
     * Built when the class loads, which also opens the channel.
     */
    private static final NetworkHandler INSTANCE = new NetworkHandler();

    private final SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.newSimpleChannel("appliedenergistics2");

    private NetworkHandler() {
        // The player is the sender on the server and the local player on the client. Returning
        // null sends no reply.
        final IMessageHandler<AppEngPacket, AppEngPacket> handler = (packet, ctx) -> {
            if (ctx.side == Side.SERVER) {
                packet.serverPacketData(ctx.getServerHandler().field_147369_b);
            } else {
                packet.clientPacketData(Minecraft.func_71410_x().field_71439_g);
            }
            return null;
        };
        // For example, PacketValueConfig gets 0 for the server and 1 for the client,
        // PacketSwitchGuis 2 and 3, and so on up to PacketJEIRecipe with 10 and 11. Inserting a
        // type shifts every id after it.
        int id = 0;
        for (final Class<? extends AppEngPacket> type : Arrays.asList(PacketValueConfig.class, PacketSwitchGuis.class,
                PacketInventoryAction.class, PacketMEInventoryUpdate.class, PacketTargetItemStack.class, PacketJEIRecipe.class)) {
            this.channel.registerMessage(handler, type, id++, Side.SERVER);
            this.channel.registerMessage(handler, type, id++, Side.CLIENT);
        }
    }

    public static NetworkHandler instance() {
        return INSTANCE;
    }

    public void sendToServer(final AppEngPacket message) {
        this.channel.sendToServer(message);
    }

    public void sendTo(final AppEngPacket message, final EntityPlayerMP player) {
        this.channel.sendTo(message, player);
    }
}
