// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls.
package mezz.jei.api.recipe;

public interface IRecipeCategory
{
    String getUid();
}
