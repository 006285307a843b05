// Stand-in for the megaserver transfer service (DESIGN.md): only the members this project calls.
package gg.borealis.megaserver.api.transfer;

import java.util.ArrayList;
import java.util.List;

public final class NetworkEndpoint
{
    final List<TransferCheckpointProvider> handlers = new ArrayList<>();

    public int getHandlerCount()
    {
        return this.handlers.size();
    }
}
