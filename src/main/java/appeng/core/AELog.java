/*
 * Static log facade that sends every message to one log4j logger named "AppEng". The format
 * overloads build the text with String.format before the level check, so a bad pattern or missing
 * argument throws here. The Throwable overloads log an empty message with the stack trace
 * attached.
 */
package appeng.core;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class AELog
{
    private static final Logger LOGGER = LogManager.getLogger( "AppEng" );

    private AELog()
    {
    }

    public static void info( String format, Object... data )
    {
        LOGGER.info( String.format( format, data ) );
    }

    public static void debug( Throwable e )
    {
        LOGGER.debug( "", e );
    }

    public static void debug( String format, Object... data )
    {
        LOGGER.debug( String.format( format, data ) );
    }

    public static void warn( String format, Object... data )
    {
        LOGGER.warn( String.format( format, data ) );
    }

    public static void warn( Throwable e )
    {
        LOGGER.warn( "", e );
    }

    public static void error( Throwable e )
    {
        LOGGER.error( "", e );
    }

    public static void error( String format, Object... data )
    {
        LOGGER.error( String.format( format, data ) );
    }
}
