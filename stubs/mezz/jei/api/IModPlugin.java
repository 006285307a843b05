// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls.
package mezz.jei.api;

public interface IModPlugin
{
    void register( IModRegistry registry );
}
