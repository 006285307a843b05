// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
// Reads every assets/<domain>/lang/en_us.lang found on the class path.
package net.minecraft.client.resources;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class I18n
{
    private static Map<String, String> table;

    public static String func_135052_a( String key, Object... args )
    {
        final String format = translations().get( key );
        if( format == null )
        {
            return key;
        }
        try
        {
            return String.format( format, args );
        }
        catch( java.util.IllegalFormatException e )
        {
            return "Format error: " + format;
        }
    }

    private static synchronized Map<String, String> translations()
    {
        if( table == null )
        {
            table = new HashMap<>();
            try
            {
                for( URL assets : Collections.list( I18n.class.getClassLoader().getResources( "assets" ) ) )
                {
                    final File[] domains = "file".equals( assets.getProtocol() ) ? new File( assets.toURI() ).listFiles() : null;
                    for( File domain : domains == null ? new File[0] : domains )
                    {
                        final File lang = new File( domain, "lang/en_us.lang" );
                        if( lang.isFile() )
                        {
                            try( InputStream in = Files.newInputStream( lang.toPath() ) )
                            {
                                final Properties p = new Properties();
                                p.load( new InputStreamReader( in, StandardCharsets.UTF_8 ) );
                                p.forEach( ( k, v ) -> table.put( (String) k, (String) v ) );
                            }
                        }
                    }
                }
            }
            catch( IOException | java.net.URISyntaxException e )
            {
                throw new IllegalStateException( e );
            }
        }
        return table;
    }
}
