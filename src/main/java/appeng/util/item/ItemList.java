/*
 * Collects stacks into an insertion-ordered map keyed by the stack itself. Because stack equality
 * ignores size, each item kind holds one entry whose size accumulates. Lookups and iteration hand
 * out the live entries, so changing one changes the list.
 */
package appeng.util.item;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import appeng.api.config.FuzzyMode;

import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

public final class ItemList<T extends IAEStack<T>> implements IItemList<T>
{
    /**
     * Key and value are distinct objects: the key is the first stack added, and the value is its
     * copy, whose size grows.
     */
    private final Map<T, T> records = new LinkedHashMap<>();

    @Override
    public void add( T option )
    {
        // Null is ignored, so callers may pass empty slots straight in.
        if( option == null )
        {
            return;
        }
        final T st = this.records.get( option );
        if( st != null )
        {
            st.incStackSize( option.getStackSize() );
        }
        else
        {
            // Copied so the caller's later changes to its stack don't alter the count.
            this.records.put( option, option.copy() );
        }
    }

    @Override
    public void addStorage( T option )
    {
        this.add( option );
    }

    @Override
    public Collection<T> findFuzzy( T input, FuzzyMode fuzzy )
    {
        // A linear scan that tests each stored entry's fuzzyComparison against input.
        return this.records.values().stream().filter( t -> t.fuzzyComparison( input, fuzzy ) ).collect( Collectors.toList() );
    }

    @Override
    public void resetStatus()
    {
        // Entries stay in the map, so size and isEmpty still count them.
        this.records.values().forEach( t -> t.setStackSize( 0 ) );
    }

    @Override
    public T findPrecise( T i )
    {
        return this.records.get( i );
    }

    @Override
    public boolean isEmpty()
    {
        return this.records.isEmpty();
    }

    @Override
    public int size()
    {
        return this.records.size();
    }

    @Override
    public Iterator<T> iterator()
    {
        return this.records.values().iterator();
    }
}
