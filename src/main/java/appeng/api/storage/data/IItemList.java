/*
 * An iterable collection of stacks. It finds one stack exactly or many fuzzily, adds stacks
 * through two methods, and reports its size and emptiness.
 */
package appeng.api.storage.data;

import appeng.api.config.FuzzyMode;

import java.util.Collection;

public interface IItemList<T extends IAEStack<T>> extends Iterable<T>
{
    void add( T option );

    T findPrecise( T i );

    Collection<T> findFuzzy( T input, FuzzyMode fuzzy );

    void addStorage( T option );

    void resetStatus();

    boolean isEmpty();

    int size();
}
