/*
 * JEI plugin whose register call adds one universal recipe transfer handler for
 * ContainerSpecializedPatternEncoder. The handler gets JEI's transfer helper and a 13 by 13
 * drawable taken at 240, 0 from the states texture.
 */
package appeng.integration.modules.jei;

import appeng.container.implementations.ContainerSpecializedPatternEncoder;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;

import net.minecraft.util.ResourceLocation;

@mezz.jei.api.JEIPlugin
public class JEIPlugin implements IModPlugin {

    @Override
    public void register(final IModRegistry registry) {
        registry.getRecipeTransferRegistry().addUniversalRecipeTransferHandler(new RecipeTransferHandler<>(ContainerSpecializedPatternEncoder.class,
                registry.getJeiHelpers().recipeTransferHandlerHelper(), registry.getJeiHelpers().getGuiHelper()
                        .createDrawable(new ResourceLocation("appliedenergistics2", "textures/guis/states.png"), 240, 0, 13, 13)));
    }
}
