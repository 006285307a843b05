// Stand-in for Draconic Evolution (1.12.2): only what this project calls.
package com.brandon3055.draconicevolution;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

public class DEFeatures
{
    /**
     * Neither this block nor its item is registered with Forge here.
     */
    public static final Block fusionCraftingCore = new Block( Material.field_151573_f ).setRegistryName( "draconicevolution", "fusion_crafting_core" );

    static
    {
        new ItemBlock( fusionCraftingCore ).setRegistryName( "draconicevolution", "fusion_crafting_core" );
    }
}
