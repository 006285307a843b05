/*
 * Ordered list of pattern providers with a lookup of one target by provider id and target id.
 */
package appeng.core.features.registries.pattern;

import java.util.ArrayList;
import java.util.List;

import appeng.api.features.IPatternProvider;
import appeng.api.features.IPatternTarget;

public final class PatternProviderRegistry
{
    private final List<IPatternProvider> providers = new ArrayList<>();

    public void register( final IPatternProvider provider )
    {
        this.providers.add( provider );
    }

    public List<IPatternProvider> getProviders()
    {
        // Returns the live list, not a copy.
        return this.providers;
    }

    /**
     * Scans providers in registration order and returns the first target whose provider id and own
     * id both match, or null. With duplicate ids, the earlier registration wins. getTargets is
     * called even for providers whose id differs, because the id test sits in the inner loop.
     */
    public IPatternTarget getTarget( final String providerId, final String targetId )
    {
        for( final IPatternProvider p : this.providers )
        {
            for( final IPatternTarget t : p.getTargets() )
            {
                if( p.getId().equals( providerId ) && t.getId().equals( targetId ) )
                {
                    return t;
                }
            }
        }
        return null;
    }
}
