// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.fluids;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FluidRegistry
{
    private static final Map<String, Fluid> fluids = new LinkedHashMap<>();

    public static boolean registerFluid( Fluid fluid )
    {
        return fluids.putIfAbsent( fluid.getName(), fluid ) == null;
    }

    public static boolean isFluidRegistered( String fluidName )
    {
        return fluids.containsKey( fluidName );
    }

    public static Fluid getFluid( String fluidName )
    {
        return fluids.get( fluidName );
    }

    public static Map<String, Fluid> getRegisteredFluids()
    {
        // Returns the registry's own map, while Forge returns an immutable copy.
        return fluids;
    }
}
