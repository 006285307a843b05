/*
 * Draws white, shadowed text over item cells: a '+' one pixel in from the corner, and a stack
 * count.
 */
package appeng.client.render;

import appeng.api.storage.data.IAEItemStack;

import net.minecraft.client.gui.FontRenderer;

public class StackSizeRenderer {

    public void renderCraftableMarker(final FontRenderer fontRenderer, final int xPos, final int yPos) {
        fontRenderer.func_175065_a("+", xPos + 1F, yPos + 1F, 0xFFFFFF, true);
    }

    public void renderStackSize(final FontRenderer fontRenderer, final IAEItemStack stack, final int xPos, final int yPos) {
        if (stack != null && stack.getStackSize() > 0) {
            final String size = String.valueOf(stack.getStackSize());
            // The string's width is subtracted so the count ends at xPos + 17; a null stack or a
            // size of 0 or less draws nothing.
            fontRenderer.func_175065_a(size, xPos + 17F - fontRenderer.func_78256_a(size), yPos + 9F, 0xFFFFFF, true);
        }
    }
}
