// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NonNullList<E> extends AbstractList<E>
{
    private final List<E> delegate;

    protected NonNullList( List<E> delegate )
    {
        this.delegate = delegate;
    }

    public static <E> NonNullList<E> func_191196_a()
    {
        return new NonNullList<>( new ArrayList<>() );
    }

    /**
     * A null fill is accepted here, while Minecraft rejects it.
     */
    @SuppressWarnings( "unchecked" )
    public static <E> NonNullList<E> func_191197_a( int size, E fill )
    {
        final Object[] values = new Object[size];
        Arrays.fill( values, fill );
        return new NonNullList<>( Arrays.asList( (E[]) values ) );
    }

    @Override
    public E get( int index )
    {
        return this.delegate.get( index );
    }

    /**
     * No null check here; Minecraft's list rejects a null element in set and add.
     */
    @Override
    public E set( int index, E element )
    {
        return this.delegate.set( index, element );
    }

    @Override
    public void add( int index, E element )
    {
        this.delegate.add( index, element );
    }

    @Override
    public int size()
    {
        return this.delegate.size();
    }
}
