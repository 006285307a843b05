// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
// The server of the launcher's game: its worlds (dimension 0 first), its players and the game tick, in
// which each player's open container sends its changes.
package net.minecraft.server;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MinecraftServer
{
    public final World[] field_71305_c;
    private final PlayerList field_71318_t = new PlayerList();

    public MinecraftServer( World... worlds )
    {
        this.field_71305_c = worlds;
    }

    public World func_71218_a( int dimension )
    {
        return this.field_71305_c[dimension];
    }

    public PlayerList func_184103_al()
    {
        return this.field_71318_t;
    }

    /**
     * Runs the task at once on the calling thread; Minecraft queues it unless called from its own
     * thread.
     */
    public ListenableFuture<Object> func_152344_a( Runnable task )
    {
        final Thread thread = Thread.currentThread();
        final String name = thread.getName();
        thread.setName( "Server thread" );
        try
        {
            task.run();
        }
        finally
        {
            thread.setName( name );
        }
        return Futures.immediateFuture( null );
    }

    public void func_71217_p()
    {
        MinecraftForge.EVENT_BUS.post( new TickEvent.ServerTickEvent( TickEvent.Phase.START ) );
        for( World world : this.field_71305_c )
        {
            world.func_72835_b();
        }
        for( EntityPlayerMP player : this.field_71318_t.func_181057_v() )
        {
            player.field_71070_bA.func_75142_b();
        }
        MinecraftForge.EVENT_BUS.post( new TickEvent.ServerTickEvent( TickEvent.Phase.END ) );
    }
}
