/*
 * A self-typed stack with a long size, so setStackSize and copy return the concrete type and calls
 * can chain.
 */
package appeng.api.storage.data;

import appeng.api.config.FuzzyMode;

public interface IAEStack<T extends IAEStack<T>>
{
    long getStackSize();

    T setStackSize( long stackSize );

    void incStackSize( long i );

    T copy();

    boolean fuzzyComparison( T other, FuzzyMode mode );
}
