/*
 * Setting keys; ACTIONS is the only one declared.
 */
package appeng.api.config;

public enum Settings
{
    ACTIONS
}
