package appeng.api.storage.data;

public interface IItemList<T extends IAEStack<T>> extends Iterable<T>
{
    void add( T option );

    T findPrecise( T i );

    java.util.Collection<T> findFuzzy( T input, appeng.api.config.FuzzyMode fuzzy );

    void addStorage( T option );

    void resetStatus();

    boolean isEmpty();

    int size();
}
