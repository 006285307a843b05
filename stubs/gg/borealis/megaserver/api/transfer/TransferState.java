// Stand-in for the megaserver transfer service (DESIGN.md): only the members this project calls.
package gg.borealis.megaserver.api.transfer;

public enum TransferState
{
    PENDING, RETURNING, RETURNED
}
