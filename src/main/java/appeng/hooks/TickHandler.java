/*
 * Singleton that drives every registered grid: grids add and remove themselves, and at the END
 * phase of each server tick event every grid's update runs in registration order.
 */
package appeng.hooks;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import appeng.me.Grid;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public final class TickHandler
{
    public static final TickHandler INSTANCE = new TickHandler();

    private final Set<Grid> networks = new LinkedHashSet<>();

    private TickHandler()
    {
    }

    public void addNetwork( final Grid grid )
    {
        this.networks.add( grid );
    }

    public void removeNetwork( final Grid grid )
    {
        this.networks.remove( grid );
    }

    @SubscribeEvent
    public void onTick( final TickEvent.ServerTickEvent ev )
    {
        if( ev.phase == TickEvent.Phase.END )
        {
            // Iterates a snapshot, so grids created or destroyed during an update, as rebuilding
            // does, leave the loop intact. A grid destroyed mid-loop still gets this tick's
            // update.
            for( final Grid g : new ArrayList<>( this.networks ) )
            {
                g.update();
            }
        }
    }
}
