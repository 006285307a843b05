package appeng.api.storage.data;

/**
 * A stack of one channel with a long size. Two stacks are equal when they differ at most in size.
 */
public interface IAEStack<T extends IAEStack<T>>
{
    long getStackSize();

    T setStackSize( long stackSize );

    void incStackSize( long i );

    T copy();

    /**
     * True when the other is of the same kind ignoring damage and NBT.
     */
    boolean fuzzyComparison( T other, appeng.api.config.FuzzyMode mode );
}
