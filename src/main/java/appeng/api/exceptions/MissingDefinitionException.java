package appeng.api.exceptions;

public class MissingDefinitionException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public MissingDefinitionException( String message )
    {
        super( message );
    }
}
