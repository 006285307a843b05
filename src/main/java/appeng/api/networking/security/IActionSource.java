package appeng.api.networking.security;

/**
 * Who or what causes a storage action.
 */
public interface IActionSource
{
}
