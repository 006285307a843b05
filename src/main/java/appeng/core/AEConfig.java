/*
 * Holds the settings as Properties behind a static instance that starts empty, so every switch
 * reads as on until init loads a file. init replaces the instance as a whole. A missing file
 * leaves the settings empty, and a read error leaves whatever was loaded before the failure.
 */
package appeng.core;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import appeng.core.features.AEFeature;

/**
 * The mod's settings, read from config/appliedenergistics2/appliedenergistics2.cfg ("key=value" lines). A
 * feature or switch is on unless its key is set to false: feature.ENABLE_DISASSEMBLY_CRAFTING,
 * borealis.botaniaIntegration.
 */
public final class AEConfig
{
    private static AEConfig instance = new AEConfig( new Properties() );

    private final Properties settings;

    private AEConfig( Properties settings )
    {
        this.settings = settings;
    }

    public static void init( File configFile )
    {
        final Properties settings = new Properties();
        if( configFile.isFile() )
        {
            try( InputStream in = Files.newInputStream( configFile.toPath() ) )
            {
                settings.load( in );
            }
            catch( IOException e )
            {
                AELog.error( "Could not read %s: %s", configFile, e );
            }
        }
        // Calling init again discards the earlier settings rather than merging them.
        instance = new AEConfig( settings );
    }

    public static AEConfig instance()
    {
        return instance;
    }

    public boolean isFeatureEnabled( AEFeature feature )
    {
        return this.isEnabled( "feature." + feature.name() );
    }

    public boolean isEnabled( String key )
    {
        // A missing key defaults to true. Only "false", in any case and trimmed of surrounding
        // spaces, turns a switch off, so "no" or "0" leave it on.
        return !"false".equalsIgnoreCase( this.settings.getProperty( key, "true" ).trim() );
    }
}
