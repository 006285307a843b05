// Stand-in for Forge 1.12.2 (host): only the members this project calls.
// One JVM plays both sides: code runs on the logical client only on a thread named "Client thread",
// as Minecraft names its client thread; any other thread is the logical server.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler
{
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    Side side = Side.CLIENT;
    MinecraftServer server;

    public static FMLCommonHandler instance()
    {
        return INSTANCE;
    }

    public Side getSide()
    {
        return this.side;
    }

    public MinecraftServer getMinecraftServerInstance()
    {
        return this.server;
    }

    public Side getEffectiveSide()
    {
        return "Client thread".equals( Thread.currentThread().getName() ) ? Side.CLIENT : Side.SERVER;
    }
}
