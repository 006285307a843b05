// Stand-in for the megaserver transfer service (DESIGN.md): only the members this project calls.
package gg.borealis.megaserver.api.transfer;

import java.util.List;
import java.util.UUID;

public interface TransferCheckpointProvider
{
    /**
     * @return false when the transfer is refused; its items then go back to the source.
     */
    boolean onDelivery( UUID transferId, List<TransferItem> items );
}
