/*
 * Base of every grid event shown here, with no state; IGrid.postEvent takes and returns one.
 */
package appeng.api.networking.events;

public class MENetworkEvent
{
}
