/*
 * Describes a named source of pattern targets: its id, icon, display name, the model location for
 * its patterns and the list of targets it offers.
 */
package appeng.api.features;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public interface IPatternProvider
{
    String getId();

    ItemStack getIcon();

    String getDisplayName();

    List<IPatternTarget> getTargets();

    ResourceLocation getPatternModel();
}
