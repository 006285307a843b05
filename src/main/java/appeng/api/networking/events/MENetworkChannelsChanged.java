package appeng.api.networking.events;

/**
 * The grid's channels were assigned anew.
 */
public class MENetworkChannelsChanged extends MENetworkEvent
{
}
