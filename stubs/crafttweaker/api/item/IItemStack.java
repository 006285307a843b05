// Stand-in for CraftTweaker 1.12 / ZenScript: only what this project calls.
package crafttweaker.api.item;

import java.util.Collections;
import java.util.List;

public interface IItemStack extends IIngredient
{
    Object getInternal();

    @Override
    default List<IItemStack> getItems()
    {
        return Collections.singletonList( this );
    }
}
