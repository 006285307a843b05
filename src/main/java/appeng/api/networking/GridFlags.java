package appeng.api.networking;

public enum GridFlags
{
    /**
     * The node works only while it holds a channel.
     */
    REQUIRE_CHANNEL
}
