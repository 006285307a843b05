package appeng.bootstrap;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;

/**
 * How an item is drawn: its model, the variants to load, and built-in models by path.
 */
public interface IItemRendering {

    IItemRendering model(ModelResourceLocation model);

    IItemRendering variants(ResourceLocation... resources);

    IItemRendering builtInModel(String name, IModel model);
}
