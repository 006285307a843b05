/*
 * Event type with no state; its class alone tells subscribers which change happened.
 */
package appeng.api.networking.events;

public class MENetworkCellArrayUpdate extends MENetworkEvent
{
}
