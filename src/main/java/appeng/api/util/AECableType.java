/*
 * Cable connection types; SMART is the only one.
 */
package appeng.api.util;

public enum AECableType
{
    SMART
}
