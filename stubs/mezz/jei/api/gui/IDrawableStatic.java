// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls.
package mezz.jei.api.gui;

public interface IDrawableStatic
{
}
