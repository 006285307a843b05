// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public final class ModelLoader
{
    /**
     * The model each item is drawn with.
     */
    public static final Map<Item, ModelResourceLocation> ITEM_MODELS = new LinkedHashMap<>();

    public static void setCustomModelResourceLocation( Item item, int metadata, ModelResourceLocation model )
    {
        ITEM_MODELS.put( item, model );
    }
}
