/*
 * Collects one item's rendering choices from an ItemRenderingCustomizer and applies them through
 * ModelLoader. apply makes a fresh builder, lets the customizer fill it, then sets the model and
 * the mesh definition only when each was given. Variants and built-in models are not applied here;
 * they go into static collections shared by every item, in insertion order.
 */
package appeng.bootstrap;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoader;

public class ItemRendering implements IItemRendering {

    /**
     * Keyed by name, so a second model under the same name replaces the first.
     */
    public static final Map<String, IModel> BUILT_IN_MODELS = new LinkedHashMap<>();
    /**
     * A set, so a location added by several items is kept once.
     */
    public static final Set<ResourceLocation> VARIANTS = new LinkedHashSet<>();

    /**
     * Per-builder state; null until the customizer calls model, and then apply skips it.
     */
    private ModelResourceLocation model;
    private ItemMeshDefinition meshDefinition;

    @Override
    public IItemRendering model(final ModelResourceLocation model) {
        this.model = model;
        return this;
    }

    @Override
    public IItemRendering variants(final ResourceLocation... resources) {
        // Wraps the array as a list and reuses the collection overload.
        return this.variants(Arrays.asList(resources));
    }

    @Override
    public IItemRendering variants(final Collection<? extends ResourceLocation> resources) {
        VARIANTS.addAll(resources);
        return this;
    }

    @Override
    public IItemRendering meshDefinition(final ItemMeshDefinition meshDefinition) {
        this.meshDefinition = meshDefinition;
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
            // Registers the model for metadata 0 only.
            ModelLoader.setCustomModelResourceLocation(item, 0, rendering.model);
        }
        // Applied independently of the model, so a customizer may set both, either or neither.
        if (rendering.meshDefinition != null) {
            ModelLoader.setCustomMeshDefinition(item, rendering.meshDefinition);
        }
    }
}
