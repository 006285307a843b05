/*
 * Describes one place an encoded pattern can be sent. It supplies the encoder layout, icons and
 * category id it shows, the outputs that match a flat input array, delivery of an encoded pattern
 * to a grid with a PatternDeliveryResult, and tooltip lines for an encoded pattern.
 */
package appeng.api.features;

import java.util.List;

import appeng.api.networking.IGrid;
import appeng.api.storage.data.IAEItemStack;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IPatternTarget
{
    PatternEncoderLayout getLayout();

    String getId();

    ItemStack getIcon();

    ItemStack getSendIcon();

    String getDisplayName();

    String getJeiCategoryUid();

    List<IAEItemStack> getMatchingOutputs( IAEItemStack[] flatInputs, World world );

    PatternDeliveryResult sendPatternToGrid( IGrid grid, ItemStack encodedPattern );

    List<String> getEncodedTooltip( ItemStack encodedPattern, World world );

    /**
     * Draws nothing by default, so implementers override it only when they need an overlay.
     */
    default void drawOverlay( final ItemStack[] inputs, final World world )
    {
    }
}
