package appeng.api.storage.data;

/**
 * Stacks of one channel, merged by kind.
 */
public interface IItemList<T extends IAEStack<T>> extends Iterable<T>
{
    void add( T option );

    T findPrecise( T i );

    /**
     * The held stacks of the same kind ignoring damage and NBT.
     */
    java.util.Collection<T> findFuzzy( T input, appeng.api.config.FuzzyMode fuzzy );

    /**
     * Adds the stack's size to what is held of its kind.
     */
    void addStorage( T option );

    /**
     * Sets every held stack's size to 0.
     */
    void resetStatus();

    boolean isEmpty();

    int size();
}
