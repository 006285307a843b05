package appeng.me;

/**
 * Thrown when a node has no grid to reach.
 */
public class GridAccessException extends Exception
{
    private static final long serialVersionUID = 1L;
}
