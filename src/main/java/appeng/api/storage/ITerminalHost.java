/*
 * A grid host that adds no methods of its own.
 */
package appeng.api.storage;

import appeng.api.networking.IGridHost;

public interface ITerminalHost extends IGridHost
{
}
