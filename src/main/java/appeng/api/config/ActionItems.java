/*
 * Names the actions an item or button can carry; CLOSE is the only one.
 */
package appeng.api.config;

public enum ActionItems
{
    CLOSE
}
