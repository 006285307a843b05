/*
 * A network tile holding at most one AEBasePart per side. Each part is hosted by this tile, and
 * its own node is connected to the bus's node. Parts are joined when added and again when the bus
 * becomes ready, and they are invalidated together with the bus.
 */
package appeng.tile.networking;

import java.util.EnumMap;
import java.util.Map;

import appeng.api.util.AEPartLocation;
import appeng.parts.AEBasePart;
import appeng.tile.grid.AENetworkTile;

public class TileCableBus extends AENetworkTile
{
    private final Map<AEPartLocation, AEBasePart> parts = new EnumMap<>( AEPartLocation.class );

    public AEBasePart getPart( final AEPartLocation side )
    {
        return this.parts.get( side );
    }

    public Map<AEPartLocation, AEBasePart> getParts()
    {
        return this.parts;
    }

    public boolean addPart( final AEBasePart part, final AEPartLocation side )
    {
        // Refuses an occupied side without replacing its part or touching the grid.
        if( this.parts.containsKey( side ) )
        {
            return false;
        }
        this.parts.put( side, part );
        part.setHost( this );
        this.joinPart( part );
        this.saveChanges();
        return true;
    }

    private void joinPart( final AEBasePart part )
    {
        // Builds the part's node first. The connect is skipped while either node is missing, e.g.
        // for a part added before the bus's onReady, and onReady retries it.
        part.getProxy().onReady();
        if( part.getProxy().getNode() != null && this.getProxy().getNode() != null )
        {
            part.getProxy().getNode().connect( this.getProxy().getNode() );
        }
    }

    @Override
    public void onReady()
    {
        super.onReady();
        // The base onReady builds the bus's node first, so joinPart has a node to connect to.
        this.parts.values().forEach( this::joinPart );
    }

    @Override
    public void func_145843_s()
    {
        super.func_145843_s();
        this.parts.values().forEach( p -> p.getProxy().invalidate() );
    }
}
