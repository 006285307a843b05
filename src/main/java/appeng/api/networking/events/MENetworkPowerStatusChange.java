/*
 * Event type with no state; its class alone signals the change to subscribers.
 */
package appeng.api.networking.events;

public class MENetworkPowerStatusChange extends MENetworkEvent
{
}
