package appeng.client.render;

import net.minecraft.client.gui.FontRenderer;

/**
 * Draws the marks over a slot's item.
 */
public class StackSizeRenderer {

    /**
     * The "+" a craftable stack carries in its slot's corner.
     */
    public void renderCraftableMarker(final FontRenderer fontRenderer, final int xPos, final int yPos) {
        fontRenderer.func_175065_a("+", xPos + 1F, yPos + 1F, 0xFFFFFF, true);
    }
}
