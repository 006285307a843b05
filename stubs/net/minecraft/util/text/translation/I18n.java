// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
// Reads every assets/<domain>/lang/en_us.lang found on the class path as the game does: the key is everything
// before the first '=', the rest is the text exactly as written.
package net.minecraft.util.text.translation;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class I18n
{
    private static Map<String, String> table;

    public static String func_74838_a( String key )
    {
        return translations().getOrDefault( key, key );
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
                    // Only class-path directories are read; Forge also loads mod language files
                    // from jars.
                    final File[] domains = "file".equals( assets.getProtocol() ) ? new File( assets.toURI() ).listFiles() : null;
                    for( File domain : domains == null ? new File[0] : domains )
                    {
                        final File lang = new File( domain, "lang/en_us.lang" );
                        if( lang.isFile() )
                        {
                            for( String line : Files.readAllLines( lang.toPath(), StandardCharsets.UTF_8 ) )
                            {
                                // Lines starting with # are kept and %d markers stay as written,
                                // while the game skips comment lines and turns such markers into
                                // %s.
                                final int eq = line.indexOf( '=' );
                                if( eq > 0 )
                                {
                                    table.put( line.substring( 0, eq ), line.substring( eq + 1 ) );
                                }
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
