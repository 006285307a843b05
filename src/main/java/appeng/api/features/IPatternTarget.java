package appeng.api.features;

import java.util.List;

import appeng.api.networking.IGrid;
import appeng.api.storage.data.IAEItemStack;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * One kind of machine of a provider: its encoder layout, the outputs of a set of inputs, and the delivery
 * of an encoded pattern to such a machine on the grid.
 */
public interface IPatternTarget
{
    PatternEncoderLayout getLayout();

    String getId();

    ItemStack getIcon();

    ItemStack getSendIcon();

    String getDisplayName();

    String getJeiCategoryUid();

    /**
     * @param flatInputs the layout's inputs in slot order, null for empty slots
     */
    List<IAEItemStack> getMatchingOutputs( IAEItemStack[] flatInputs, World world );

    PatternDeliveryResult sendPatternToGrid( IGrid grid, ItemStack encodedPattern );

    List<String> getEncodedTooltip( ItemStack encodedPattern, World world );

    /**
     * Draws over the encoder's input slots.
     */
    default void drawOverlay( final ItemStack[] inputs, final World world )
    {
    }
}
