// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls, and the recipe transfer button.
package mezz.jei.api.gui;

public interface IDrawableStatic
{
}
