package appeng.bootstrap;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Collects a customizer's choices for an item and hands them to the model loader.
 */
public class ItemRendering implements IItemRendering {

    /**
     * The built-in models, by path, that the model loader serves.
     */
    public static final Map<String, IModel> BUILT_IN_MODELS = new LinkedHashMap<>();
    public static final Set<ResourceLocation> VARIANTS = new LinkedHashSet<>();

    private ModelResourceLocation model;

    @Override
    public IItemRendering model(final ModelResourceLocation model) {
        this.model = model;
        return this;
    }

    @Override
    public IItemRendering variants(final ResourceLocation... resources) {
        VARIANTS.addAll(Arrays.asList(resources));
        return this;
    }

    @Override
    public IItemRendering builtInModel(final String name, final IModel model) {
        BUILT_IN_MODELS.put(name, model);
        return this;
    }

    public static void apply(final Item item, final ItemRenderingCustomizer customizer) {
        final ItemRendering rendering = new ItemRendering();
        customizer.customize(rendering);
        if (rendering.model != null) {
            ModelLoader.setCustomModelResourceLocation(item, 0, rendering.model);
        }
    }
}
