// Stand-in for the megaserver transfer service (DESIGN.md): only the members this project calls.
package gg.borealis.megaserver.api;

import java.util.Optional;

public final class OperationResult<T>
{
    private final T value;
    private final String error;

    private OperationResult( T value, String error )
    {
        this.value = value;
        this.error = error;
    }

    public static <T> OperationResult<T> ok( T value )
    {
        return new OperationResult<>( value, null );
    }

    public static <T> OperationResult<T> error( String error )
    {
        return new OperationResult<>( null, error );
    }

    public boolean isOk()
    {
        return this.error == null;
    }

    public Optional<T> getValue()
    {
        return Optional.ofNullable( this.value );
    }

    public Optional<String> getError()
    {
        return Optional.ofNullable( this.error );
    }
}
