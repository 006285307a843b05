// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent
{
    private final File configDirectory;

    public FMLPreInitializationEvent( File configDirectory )
    {
        this.configDirectory = configDirectory;
    }

    public File getModConfigurationDirectory()
    {
        return this.configDirectory;
    }
}
