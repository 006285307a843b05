/*
 * Flags a grid node can carry; REQUIRE_CHANNEL is the only one.
 */
package appeng.api.networking;

public enum GridFlags
{
    REQUIRE_CHANNEL
}
