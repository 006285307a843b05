/*
 * Base screen that draws ME slots itself. The background pass calls drawBG with the screen's left
 * and top offsets, then renders each ME slot's stack at those offsets plus the slot's position.
 * The foreground pass calls drawFG with the same offsets. Subclasses add slots to the list from
 * getMeSlots and supply both draw methods.
 */
package appeng.client.gui;

import java.util.ArrayList;
import java.util.List;

import appeng.client.me.InternalSlotME;
import appeng.client.render.StackSizeRenderer;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

public abstract class AEBaseMEGui extends GuiContainer {

    protected final StackSizeRenderer stackSizeRenderer = new StackSizeRenderer();
    /**
     * Filled by subclasses through getMeSlots; the background pass draws every entry in list
     * order.
     */
    private final List<InternalSlotME> meSlots = new ArrayList<>();

    public AEBaseMEGui(final Container container) {
        super(container);
    }

    /**
     * Builds a location in the appliedenergistics2 domain under textures/; the caller supplies the
     * rest of the path, including its extension.
     */
    protected static ResourceLocation texture(final String path) {
        return new ResourceLocation("appliedenergistics2", "textures/" + path);
    }

    public List<InternalSlotME> getMeSlots() {
        return this.meSlots;
    }

    public void bindTexture(final ResourceLocation loc) {
        this.field_146297_k.func_110434_K().func_110577_a(loc);
    }

    @Override
    protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
        this.drawBG(this.field_147003_i, this.field_147009_r, mouseX, mouseY);
        // Stacks are drawn after drawBG, so they appear on top of the background.
        for (final InternalSlotME slot : this.meSlots) {
            this.field_146296_j.func_180450_b(slot.getStack(), this.field_147003_i + slot.getxPosition(), this.field_147009_r + slot.getyPosition());
        }
    }

    @Override
    protected void func_146979_b(final int mouseX, final int mouseY) {
        this.drawFG(this.field_147003_i, this.field_147009_r, mouseX, mouseY);
    }

    public abstract void drawBG(int offsetX, int offsetY, int mouseX, int mouseY);

    public abstract void drawFG(int offsetX, int offsetY, int mouseX, int mouseY);
}
