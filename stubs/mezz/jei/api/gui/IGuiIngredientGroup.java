// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls.
package mezz.jei.api.gui;

import java.util.List;
import java.util.Map;

public interface IGuiIngredientGroup<T>
{
    Map<Integer, ? extends IGuiIngredient<T>> getGuiIngredients();

    void set( int slotIndex, List<T> ingredients );
}
