package appeng.api.networking.events;

/**
 * The grid gained or lost power.
 */
public class MENetworkPowerStatusChange extends MENetworkEvent
{
}
