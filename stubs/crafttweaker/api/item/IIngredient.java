// Stand-in for CraftTweaker 1.12 / ZenScript: only what this project calls.
package crafttweaker.api.item;

import java.util.List;

public interface IIngredient
{
    List<IItemStack> getItems();
}
