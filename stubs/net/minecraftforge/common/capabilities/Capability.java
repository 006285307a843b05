// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.common.capabilities;

public class Capability<T>
{
    public Capability( String name )
    {
    }
}
