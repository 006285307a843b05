/*
 * Marker for the source of an action, passed through inventory and watcher calls; it declares no
 * methods.
 */
package appeng.api.networking.security;

public interface IActionSource
{
}
