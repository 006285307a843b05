// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.fml.common;

import java.util.LinkedHashSet;
import java.util.Set;

public class Loader
{
    static final Set<String> loadedMods = new LinkedHashSet<>();

    public static boolean isModLoaded( String modId )
    {
        return loadedMods.contains( modId );
    }
}
