/*
 * Holds a pattern encoder screen's background texture and the positions of its input and output
 * slots, blank and encoded pattern slots and clear button. The fields are never reassigned, but
 * the arrays are stored and returned exactly as passed, so changing one through a getter or the
 * original reference changes this layout too.
 */
package appeng.api.features;

import net.minecraft.util.ResourceLocation;

public class PatternEncoderLayout
{
    private final ResourceLocation background;
    /**
     * One inner array per input slot; outputs use the same shape, one inner array per output slot.
     */
    private final int[][] inputs;
    private final int[][] outputs;
    private final int[] blankPatternSlot;
    private final int[] encodedPatternSlot;
    private final int[] clearButton;

    public PatternEncoderLayout( final ResourceLocation background, final int[][] inputs, final int[][] outputs, final int[] blankPatternSlot,
            final int[] encodedPatternSlot, final int[] clearButton )
    {
        this.background = background;
        this.inputs = inputs;
        this.outputs = outputs;
        this.blankPatternSlot = blankPatternSlot;
        this.encodedPatternSlot = encodedPatternSlot;
        this.clearButton = clearButton;
    }

    public ResourceLocation getBackground()
    {
        return this.background;
    }

    public int[][] getInputs()
    {
        return this.inputs;
    }

    public int[][] getOutputs()
    {
        return this.outputs;
    }

    public int[] getBlankPatternSlot()
    {
        return this.blankPatternSlot;
    }

    public int[] getEncodedPatternSlot()
    {
        return this.encodedPatternSlot;
    }

    public int[] getClearButton()
    {
        return this.clearButton;
    }
}
