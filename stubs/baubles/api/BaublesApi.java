// Stand-in for Baubles (1.12.2): only the members this project calls.
// Keeps each player's seven bauble slots and, every server tick, calls onWornTick for each bauble a
// player on the server wears.
package baubles.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

public final class BaublesApi
{
    /**
     * Slots live only in this in-memory map keyed by the player object, so they are not saved and
     * a new player object starts empty; real Baubles keeps them in a saved player capability.
     */
    private static final Map<EntityPlayer, IItemHandlerModifiable> SLOTS = new WeakHashMap<>();

    static
    {
        MinecraftForge.EVENT_BUS.register( BaublesApi.class );
    }

    public static IItemHandlerModifiable getBaublesHandler( EntityPlayer player )
    {
        return SLOTS.computeIfAbsent( player, p -> new ItemStackHandler( 7 ) );
    }

    @SubscribeEvent
    public static void onServerTick( TickEvent.ServerTickEvent event )
    {
        if( event.phase == TickEvent.Phase.END )
        {
            for( EntityPlayer player : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v() )
            {
                final IItemHandlerModifiable slots = getBaublesHandler( player );
                for( int i = 0; i < slots.getSlots(); i++ )
                {
                    final ItemStack stack = slots.getStackInSlot( i );
                    if( stack.func_77973_b() instanceof IBauble )
                    {
                        ( (IBauble) stack.func_77973_b() ).onWornTick( stack, player );
                    }
                }
            }
        }
    }
}
