package appeng.me.helpers;

import appeng.api.networking.IGridHost;
import appeng.api.networking.security.IActionSource;

/**
 * An action caused by a machine.
 */
public class MachineSource implements IActionSource
{
    private final IGridHost via;

    public MachineSource( final IGridHost via )
    {
        this.via = via;
    }

    public IGridHost machine()
    {
        return this.via;
    }
}
