/*
 * Receives a stack and its change amount; createVoid returns a monitor that discards both.
 */
package appeng.api.util;

public interface ChangeMonitor<T>
{
    void recordChange( T stack, long delta );

    static <T> ChangeMonitor<T> createVoid()
    {
        return ( stack, delta ) ->
        {
        };
    }
}
