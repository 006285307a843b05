// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.client.resources;

public class I18n
{
    public static String func_135052_a( String key, Object... args )
    {
        final String format = net.minecraft.util.text.translation.I18n.func_74838_a( key );
        try
        {
            return String.format( format, args );
        }
        catch( java.util.IllegalFormatException e )
        {
            return "Format error: " + format;
        }
    }
}
