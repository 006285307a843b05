package appeng.api.storage.data;

/**
 * Stacks of one channel, merged by kind.
 */
public interface IItemList<T extends IAEStack<T>> extends Iterable<T>
{
    void add( T option );

    T findPrecise( T i );

    boolean isEmpty();

    int size();
}
