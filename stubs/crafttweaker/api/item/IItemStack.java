// Stand-in for CraftTweaker 1.12 / ZenScript: only what this project calls, and what a script run does.
package crafttweaker.api.item;

import java.util.Collections;
import java.util.List;

public interface IItemStack extends IIngredient
{
    /**
     * The Minecraft ItemStack behind this one.
     */
    Object getInternal();

    @Override
    default List<IItemStack> getItems()
    {
        return Collections.singletonList( this );
    }
}
