/*
 * Checked exception type with no members of its own.
 */
package appeng.me;

public class GridAccessException extends Exception
{
}
