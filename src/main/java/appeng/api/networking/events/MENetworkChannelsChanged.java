/*
 * Event type with no state; subscribers act on its class alone.
 */
package appeng.api.networking.events;

public class MENetworkChannelsChanged extends MENetworkEvent
{
}
