package appeng.api.networking.events;

/**
 * A cell container's cells changed.
 */
public class MENetworkCellArrayUpdate extends MENetworkEvent
{
}
