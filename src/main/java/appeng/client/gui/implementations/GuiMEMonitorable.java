/*
 * Builds a terminal screen over a ContainerMEMonitorable. The constructor registers the screen
 * with the container. func_73866_w_ rebuilds the grid of InternalSlotME cells, repositions the
 * container's AppEngSlot entries and creates the help button. Each cell reads its item by index
 * from the shared ItemRepo, so postUpdate changes what every cell shows without rebuilding the
 * cells. Subclasses override the fixed-size hooks, repositionSlot, drawFixedBackground and the
 * help methods; the defaults here keep the inherited size, leave slots in place and draw nothing.
 */
package appeng.client.gui.implementations;

import java.awt.Rectangle;
import java.util.Collections;
import java.util.List;

import appeng.api.storage.ITerminalHost;
import appeng.api.storage.data.IAEItemStack;
import appeng.client.gui.AEBaseMEGui;
import appeng.client.me.InternalSlotME;
import appeng.client.me.ItemRepo;
import appeng.container.implementations.ContainerMEMonitorable;
import appeng.container.slot.AppEngSlot;
import appeng.core.localization.HelpText;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;

/**
 * A terminal screen: the network's items in a grid of cells, and a help button listing the screen's help.
 * A fixed-size screen gives its own size, rows and columns.
 */
public class GuiMEMonitorable extends AEBaseMEGui {

    /**
     * Each InternalSlotME built below keeps this reference, so the repo must stay the same object
     * for the screen's life.
     */
    private final ItemRepo repo = new ItemRepo();
    protected GuiButton helpButton;

    public GuiMEMonitorable(final InventoryPlayer inventoryPlayer, final ITerminalHost te, final ContainerMEMonitorable c) {
        super(c);
        // Lets the container and its subclasses reach this screen later through getGui.
        c.setGui(this);
    }

    protected void setStandardSize(final int width) {
        this.field_146999_f = width;
    }

    protected boolean isFixedSize() {
        return false;
    }

    protected int fixedPerRow() {
        return 9;
    }

    protected int fixedRows() {
        return 3;
    }

    protected int fixedWidth() {
        return this.field_146999_f;
    }

    protected int fixedHeight() {
        return this.field_147000_g;
    }

    public ItemRepo getRepo() {
        return this.repo;
    }

    @Override
    public void func_73866_w_() {
        // Fixed-size screens store both dimensions before the superclass call, not after it.
        if (this.isFixedSize()) {
            this.field_146999_f = this.fixedWidth();
            this.field_147000_g = this.fixedHeight();
        }
        super.func_73866_w_();
        // Clearing first keeps a repeated call from stacking a second grid of cells.
        this.getMeSlots().clear();
        // Cell indexes start past any pinned rows; with 2 pinned rows and 9 per row the first cell
        // would read index 18, and with getPinnedRows() returning 0 it reads index 0.
        final int offset = this.repo.getPinnedRows() * this.fixedPerRow();
        for (int i = 0; i < this.fixedRows() * this.fixedPerRow(); i++) {
            // Cell i sits at column i % perRow and row i / perRow, 18 pixels apart, starting at
            // (8, 18); with 9 per row, i = 10 lands at (26, 36).
            this.getMeSlots().add(new InternalSlotME(this.repo, offset + i, 8 + i % this.fixedPerRow() * 18, 18 + i / this.fixedPerRow() * 18));
        }
        for (final Slot s : this.field_147002_h.field_75151_b) {
            if (s instanceof AppEngSlot) {
                this.repositionSlot((AppEngSlot) s);
            }
        }
        // A null title gives an empty start, so the text is then just the entries, each after a
        // newline.
        final StringBuilder help = new StringBuilder(this.getHelpTitle() == null ? "" : this.getHelpTitle().getLocal());
        this.getHelpEntries().forEach(e -> help.append('\n').append(e.getLocal()));
        // The whole help text becomes the button's label string; the button sits 18 pixels left of
        // field_147003_i and 4 below field_147009_r.
        this.helpButton = new GuiButton(0, this.field_147003_i - 18, this.field_147009_r + 4, 16, 16, help.toString());
        this.field_146292_n.add(this.helpButton);
    }

    @Override
    protected void func_146284_a(final GuiButton btn) {
    }

    /**
     * Replaces the repo's contents with list; the cells pick up the new items the next time they
     * are read.
     */
    public void postUpdate(final List<IAEItemStack> list, final boolean fullUpdate) {
        this.repo.postUpdate(list);
    }

    protected void repositionSlot(final AppEngSlot s) {
    }

    protected void drawFixedBackground(final int offsetX, final int offsetY) {
    }

    @Override
    public void drawBG(final int offsetX, final int offsetY, final int mouseX, final int mouseY) {
        // Only fixed-size screens draw a background here.
        if (this.isFixedSize()) {
            this.drawFixedBackground(offsetX, offsetY);
        }
    }

    @Override
    public void drawFG(final int offsetX, final int offsetY, final int mouseX, final int mouseY) {
    }

    public List<Rectangle> getJEIExclusionArea() {
        return Collections.emptyList();
    }

    public HelpText getHelpTitle() {
        return null;
    }

    protected List<HelpText> getHelpEntries() {
        return Collections.emptyList();
    }
}
