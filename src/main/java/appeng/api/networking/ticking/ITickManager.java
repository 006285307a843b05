/*
 * Lets code alert a node in the tick manager; alertDevice returns a boolean result.
 */
package appeng.api.networking.ticking;

import appeng.api.networking.IGridNode;

public interface ITickManager
{
    boolean alertDevice( IGridNode node );
}
