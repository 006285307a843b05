package appeng.api.parts;

import java.util.List;

import net.minecraft.util.ResourceLocation;

/**
 * The models a part is drawn with, layered.
 */
public interface IPartModel
{
    List<ResourceLocation> getModels();
}
