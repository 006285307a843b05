/*
 * Lists the model locations a part uses.
 */
package appeng.api.parts;

import java.util.List;

import net.minecraft.util.ResourceLocation;

public interface IPartModel
{
    List<ResourceLocation> getModels();
}
