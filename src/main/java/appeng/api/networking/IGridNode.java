package appeng.api.networking;

public interface IGridNode
{
    IGrid getGrid();

    /**
     * Powered, and holding a channel where it needs one.
     */
    boolean isActive();

    IGridHost getMachine();
}
