/*
 * Builder for an item's rendering: a single model, extra variant locations, a mesh definition and
 * named built-in models. Each method returns a builder, so calls can chain.
 */
package appeng.bootstrap;

import java.util.Collection;

import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;

public interface IItemRendering {

    IItemRendering model(ModelResourceLocation model);

    IItemRendering variants(ResourceLocation... resources);

    IItemRendering variants(Collection<? extends ResourceLocation> resources);

    IItemRendering meshDefinition(ItemMeshDefinition meshDefinition);

    IItemRendering builtInModel(String name, IModel model);
}
