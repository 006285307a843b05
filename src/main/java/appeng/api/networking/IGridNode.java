/*
 * A node that knows its grid, its host and whether it is active.
 */
package appeng.api.networking;

public interface IGridNode
{
    IGrid getGrid();

    boolean isActive();

    IGridHost getMachine();
}
