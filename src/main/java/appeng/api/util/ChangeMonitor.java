package appeng.api.util;

/**
 * Told of each change to stored stacks.
 */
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
