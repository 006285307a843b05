package appeng.api.storage;

import appeng.api.networking.IGridHost;

/**
 * A machine whose screen shows the items of its grid.
 */
public interface ITerminalHost extends IGridHost
{
}
