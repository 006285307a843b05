package appeng.api.storage.data;

public interface IAEStack<T extends IAEStack<T>>
{
    long getStackSize();

    T setStackSize( long stackSize );

    void incStackSize( long i );

    T copy();

    boolean fuzzyComparison( T other, appeng.api.config.FuzzyMode mode );
}
