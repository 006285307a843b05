// Stand-in for Forge 1.12.2 (host): only the members this project calls.
// A message sent to the server is handled at once on the server side, with the server's player of the
// client's player (same name); one sent to a player is handled at once on the client side.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper
{
    private final Map<String, IMessageHandler<IMessage, ?>> handlers = new HashMap<>();

    @SuppressWarnings( "unchecked" )
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage( IMessageHandler<? super REQ, ? extends REPLY> handler,
            Class<REQ> requestMessageType, int discriminator, Side side )
    {
        // Ignores the discriminator, which Forge writes into each packet; a handler's reply is
        // dropped, while Forge sends it back.
        this.handlers.put( requestMessageType.getName() + side, (IMessageHandler<IMessage, ?>) handler );
    }

    public void sendToServer( IMessage message )
    {
        final MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        final String name = Minecraft.func_71410_x().field_71439_g.func_70005_c_();
        for( EntityPlayerMP player : server.func_184103_al().func_181057_v() )
        {
            if( player.func_70005_c_().equals( name ) )
            {
                server.func_152344_a( () -> this.handlers.get( message.getClass().getName() + Side.SERVER ).onMessage( message,
                        new MessageContext( new NetHandlerPlayServer( player ), Side.SERVER ) ) );
            }
        }
    }

    public void sendTo( IMessage message, EntityPlayerMP player )
    {
        Minecraft.func_71410_x().func_152344_a( () -> this.handlers.get( message.getClass().getName() + Side.CLIENT ).onMessage( message,
                new MessageContext( null, Side.CLIENT ) ) );
    }
}
