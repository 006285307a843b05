/*
 * Unchecked exception carrying only a message, so callers need not declare or catch it.
 */
package appeng.api.exceptions;

public class MissingDefinitionException extends RuntimeException
{
    public MissingDefinitionException( String message )
    {
        super( message );
    }
}
