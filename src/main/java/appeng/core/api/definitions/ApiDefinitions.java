/*
 * Groups the material, part and item definition holders, each created once with this object. It
 * also supplies registered(), which the holders use to resolve items by registry name.
 */
package appeng.core.api.definitions;

import java.util.Optional;

import appeng.api.definitions.IItemDefinition;
import appeng.core.AppEng;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class ApiDefinitions
{
    private final ApiMaterials materials = new ApiMaterials();
    private final ApiParts parts = new ApiParts();
    private final ApiItems items = new ApiItems();

    public ApiMaterials materials()
    {
        return this.materials;
    }

    public ApiItems items()
    {
        return this.items;
    }

    public ApiParts parts()
    {
        return this.parts;
    }

    static IItemDefinition registered( final String name )
    {
        // Resolution happens on each call, not when the definition is made, so a definition built
        // before registration still finds the item later. A null from Item.func_111206_d becomes
        // an empty Optional. For example, registered("fluid_drop") with size 4 gives a stack of 4
        // of appliedenergistics2:fluid_drop.
        return size -> Optional.ofNullable( Item.func_111206_d( AppEng.MOD_ID + ":" + name ) ).map( item -> new ItemStack( item, size ) );
    }
}
