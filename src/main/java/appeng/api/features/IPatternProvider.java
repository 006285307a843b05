package appeng.api.features;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * A mod's machines that specialized patterns can be encoded for; shown as a tab of the encoder.
 */
public interface IPatternProvider
{
    String getId();

    ItemStack getIcon();

    String getDisplayName();

    List<IPatternTarget> getTargets();

    ResourceLocation getPatternModel();
}
