// Stand-in for the megaserver transfer service (DESIGN.md): only the members this project calls.
package gg.borealis.megaserver.api.transfer;

import java.util.List;
import java.util.UUID;

public final class ReturnedItems
{
    private final UUID transferId;
    private final long returnSequence;
    private final List<TransferItem> items;

    ReturnedItems( UUID transferId, long returnSequence, List<TransferItem> items )
    {
        this.transferId = transferId;
        this.returnSequence = returnSequence;
        this.items = items;
    }

    public UUID getTransferId()
    {
        return this.transferId;
    }

    public long getReturnSequence()
    {
        return this.returnSequence;
    }

    public List<TransferItem> getItems()
    {
        return this.items;
    }
}
