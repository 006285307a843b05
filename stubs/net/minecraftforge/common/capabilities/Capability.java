// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.common.capabilities;

public class Capability<T>
{
    private final String name;

    public Capability( String name )
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }
}
