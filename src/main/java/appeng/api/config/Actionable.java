/*
 * The two modes passed to calls such as extractAEPower and the inject and extract methods of
 * inventories.
 */
package appeng.api.config;

public enum Actionable
{
    MODULATE,

    SIMULATE
}
