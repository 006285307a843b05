// Stand-in for the megaserver transfer service (DESIGN.md): only the members this project calls.
// One in-process service: it keeps networks, handlers, transfers and returns in memory and hands a
// transfer to the receiver's handler as soon as it has one. A refused transfer is RETURNED: its items
// wait for the source's next claim, under a rising return sequence.
package gg.borealis.megaserver.api.transfer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import gg.borealis.megaserver.api.OperationResult;

public class TransferApi
{
    private final Map<UUID, NetworkEndpoint> networks = new HashMap<>();
    private final List<TransferRecord> transfers = new ArrayList<>();
    private final Map<ReturnedItems, UUID> returns = new LinkedHashMap<>();
    private long returnSequence;

    public CompletableFuture<OperationResult<Void>> registerPlayerNetwork( UUID sourceId, UUID playerId )
    {
        this.networks.putIfAbsent( sourceId, new NetworkEndpoint() );
        return CompletableFuture.completedFuture( OperationResult.ok( null ) );
    }

    public CompletableFuture<OperationResult<Void>> registerBlockNetwork( UUID networkId, UUID ownerId )
    {
        return this.registerPlayerNetwork( networkId, ownerId );
    }

    public CompletableFuture<OperationResult<Void>> unregisterBlockNetwork( UUID networkId )
    {
        this.networks.remove( networkId );
        return CompletableFuture.completedFuture( OperationResult.ok( null ) );
    }

    public CompletableFuture<OperationResult<Void>> registerDeliveryHandler( UUID networkId, TransferCheckpointProvider handler )
    {
        if( !this.networks.containsKey( networkId ) )
        {
            return CompletableFuture.completedFuture( OperationResult.error( "unknown network " + networkId ) );
        }
        this.networks.get( networkId ).handlers.add( handler );
        new ArrayList<>( this.transfers ).forEach( this::deliver );
        return CompletableFuture.completedFuture( OperationResult.ok( null ) );
    }

    public CompletableFuture<OperationResult<Void>> unregisterDeliveryHandler( UUID networkId, TransferCheckpointProvider handler )
    {
        this.networks.get( networkId ).handlers.remove( handler );
        return CompletableFuture.completedFuture( OperationResult.ok( null ) );
    }

    public CompletableFuture<OperationResult<UUID>> submitTransfer( UUID sourceId, UUID receiverId, List<TransferItem> items, long sourceSequence )
    {
        if( !this.networks.containsKey( sourceId ) || !this.networks.containsKey( receiverId ) )
        {
            return CompletableFuture.completedFuture( OperationResult.error( "unknown network" ) );
        }
        for( TransferRecord r : this.transfers )
        {
            if( r.source.equals( sourceId ) && r.getSourceSequence() == sourceSequence )
            {
                return CompletableFuture.completedFuture( OperationResult.ok( r.getTransferId() ) );
            }
        }
        final TransferRecord record = new TransferRecord( sourceId, receiverId, sourceSequence, new ArrayList<>( items ) );
        this.transfers.add( record );
        this.deliver( record );
        return CompletableFuture.completedFuture( OperationResult.ok( record.getTransferId() ) );
    }

    public CompletableFuture<List<TransferRecord>> getPendingTransfers( UUID sourceId )
    {
        return CompletableFuture.completedFuture( this.transfers.stream().filter( r -> r.source.equals( sourceId ) ).collect( Collectors.toList() ) );
    }

    public CompletableFuture<List<ReturnedItems>> claimReturns( UUID sourceId, long afterSequence )
    {
        final List<ReturnedItems> claimed = this.returns.keySet().stream()
                .filter( ri -> this.returns.get( ri ).equals( sourceId ) && ri.getReturnSequence() > afterSequence )
                .collect( Collectors.toList() );
        claimed.forEach( ri -> this.transfers.removeIf( r -> r.getTransferId().equals( ri.getTransferId() ) ) );
        return CompletableFuture.completedFuture( claimed );
    }

    public CompletableFuture<OperationResult<NetworkEndpoint>> checkAvailability( UUID networkId )
    {
        final NetworkEndpoint endpoint = this.networks.get( networkId );
        return CompletableFuture.completedFuture( endpoint == null ? OperationResult.error( "unknown network " + networkId ) : OperationResult.ok( endpoint ) );
    }

    private void deliver( TransferRecord record )
    {
        final NetworkEndpoint to = this.networks.get( record.receiver );
        if( record.state != TransferState.PENDING || to == null || to.handlers.isEmpty() )
        {
            return;
        }
        if( to.handlers.get( 0 ).onDelivery( record.getTransferId(), record.items ) )
        {
            this.transfers.remove( record );
        }
        else
        {
            record.state = TransferState.RETURNED;
            this.returns.put( new ReturnedItems( record.getTransferId(), ++this.returnSequence, record.items ), record.source );
        }
    }
}
