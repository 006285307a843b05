/*
 * An abstract AENetworkTile that adds nothing of its own.
 */
package appeng.tile.grid;

public abstract class AENetworkInvTile extends AENetworkTile
{
}
