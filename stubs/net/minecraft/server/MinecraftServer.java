// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
// The server of the launcher's game: its worlds (dimension 0 first) and the game tick.
package net.minecraft.server;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MinecraftServer
{
    public final World[] field_71305_c;

    public MinecraftServer( World... worlds )
    {
        this.field_71305_c = worlds;
    }

    public World func_71218_a( int dimension )
    {
        return this.field_71305_c[dimension];
    }

    /**
     * One game tick: the server tick event's start, every world's tick, the event's end.
     */
    public void func_71217_p()
    {
        MinecraftForge.EVENT_BUS.post( new TickEvent.ServerTickEvent( TickEvent.Phase.START ) );
        for( World world : this.field_71305_c )
        {
            world.func_72835_b();
        }
        MinecraftForge.EVENT_BUS.post( new TickEvent.ServerTickEvent( TickEvent.Phase.END ) );
    }
}
