/*
 * An IActionSource built from a grid host; the constructor ignores its argument and keeps no
 * state.
 */
package appeng.me.helpers;

import appeng.api.networking.IGridHost;
import appeng.api.networking.security.IActionSource;

public class MachineSource implements IActionSource
{
    public MachineSource( final IGridHost via )
    {
    }
}
