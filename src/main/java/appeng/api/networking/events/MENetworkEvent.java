package appeng.api.networking.events;

/**
 * Posted to every machine of a grid with a {@link MENetworkEventSubscribe} method that takes it.
 */
public class MENetworkEvent
{
}
