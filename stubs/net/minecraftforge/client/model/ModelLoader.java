// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public final class ModelLoader
{
    public static final Map<Item, ModelResourceLocation> ITEM_MODELS = new LinkedHashMap<>();
    public static final Map<Item, ItemMeshDefinition> ITEM_MESHES = new LinkedHashMap<>();

    public static void setCustomModelResourceLocation( Item item, int metadata, ModelResourceLocation model )
    {
        // The metadata is ignored, so a later call replaces the model, while Forge keeps one per
        // item and metadata.
        ITEM_MODELS.put( item, model );
    }

    public static void setCustomMeshDefinition( Item item, ItemMeshDefinition mesh )
    {
        ITEM_MESHES.put( item, mesh );
    }
}
