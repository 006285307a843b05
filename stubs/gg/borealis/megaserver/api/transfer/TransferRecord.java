// Stand-in for the megaserver transfer service (DESIGN.md): only the members this project calls.
package gg.borealis.megaserver.api.transfer;

import java.util.List;
import java.util.UUID;

public final class TransferRecord
{
    private final UUID transferId = UUID.randomUUID();
    final UUID source;
    final UUID receiver;
    private final long sourceSequence;
    final List<TransferItem> items;
    TransferState state = TransferState.PENDING;

    TransferRecord( UUID source, UUID receiver, long sourceSequence, List<TransferItem> items )
    {
        this.source = source;
        this.receiver = receiver;
        this.sourceSequence = sourceSequence;
        this.items = items;
    }

    public UUID getTransferId()
    {
        return this.transferId;
    }

    public long getSourceSequence()
    {
        return this.sourceSequence;
    }

    public TransferState getState()
    {
        return this.state;
    }
}
