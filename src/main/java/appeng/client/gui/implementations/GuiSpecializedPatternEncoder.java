/*
 * Client screen for a pattern encoder terminal: the player picks a provider tab and one of its
 * targets, fills the input slots, then encodes a pattern or sends it to a block. The screen
 * mirrors the container's selection: func_73866_w_ builds the buttons for the active provider and
 * target, and func_73863_a rebuilds them whenever the server changes that selection. Button
 * presses become PacketValueConfig messages named SpecializedPatternEncoder plus an action, or
 * packets that auto-craft a blank pattern or open the crafting status screen. postUpdate tracks
 * whether a blank pattern is craftable on the network, and showSendResult stores a timed message
 * that drawFG draws under the pattern output slot. While open, the screen pins the gui scale and
 * restores the saved setting on close.
 */
package appeng.client.gui.implementations;

import appeng.api.AEApi;
import appeng.api.config.ActionItems;
import appeng.api.config.Settings;
import appeng.api.features.IPatternProvider;
import appeng.api.features.IPatternTarget;
import appeng.api.features.PatternDeliveryResult;
import appeng.api.features.PatternEncoderLayout;
import appeng.api.storage.ITerminalHost;
import appeng.api.storage.data.IAEItemStack;
import appeng.client.gui.widgets.GuiEncodeButton;
import appeng.client.gui.widgets.GuiImgButton;
import appeng.client.gui.widgets.GuiTabButton;
import appeng.client.gui.widgets.ITooltip;
import appeng.container.implementations.ContainerSpecializedPatternEncoder;
import appeng.container.slot.AppEngSlot;
import appeng.container.slot.SlotFakeCraftingMatrix;
import appeng.container.slot.SlotPlayerHotBar;
import appeng.container.slot.SlotPlayerInv;
import appeng.container.slot.SlotSpecializedOutput;
import appeng.core.AELog;
import appeng.core.localization.GuiText;
import appeng.core.localization.HelpText;
import appeng.core.localization.PatternSlotMessage;
import appeng.core.sync.GuiBridge;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketInventoryAction;
import appeng.core.sync.packets.PacketSwitchGuis;
import appeng.core.sync.packets.PacketValueConfig;
import appeng.helpers.InventoryAction;
import appeng.util.item.AEItemStack;

import java.awt.Rectangle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;

/**
 * Client side for {@link ContainerSpecializedPatternEncoder}
 */
public class GuiSpecializedPatternEncoder extends GuiMEMonitorable {

    // background size and texture sheet size
    private static final int WIDTH = 450;
    private static final int HEIGHT = 284;
    /**
     * Both sides of the texture sheet, passed as the texture size to every draw that reads from a
     * layout background, so the 450 by 284 background uses only part of the sheet.
     */
    private static final int TEX = 512;

    // buttons
    private static final int REFILL_X = 447;
    /**
     * Refill and send buttons share one column and sit 21 pixels apart.
     */
    private static final int REFILL_Y = 111;
    private static final int SEND_X = 447;
    private static final int SEND_Y = 132;
    private static final int ENCODE_X = 394;
    private static final int ENCODE_Y = 135;

    // provider tabs, pitch 30, at y=191
    private static final int TAB_X = 335;
    private static final int TAB_Y = 191;
    /**
     * Tab p is placed at TAB_X + p * TAB_PITCH, so the third provider (p = 2) lands at x = 395.
     */
    private static final int TAB_PITCH = 30;
    // player inventory, starting at slot 9 onward as of container
    private static final int PLAYER_X = 145;
    private static final int PLAYER_INV_Y = 202;
    private static final int PLAYER_HOTBAR_Y = 260;

    private static final int SUBCAT_X = 393;
    private static final int SUBCAT_Y = 36;
    // icon arrows are on the texture
    private static final int ARROW_U = 498;
    private static final int ARROW_V = 0;
    private static final int ARROW_W = 6;
    private static final int ARROW_H = 7;
    private static final int ARROW_Y = 40;
    private static final int ARROW_L_X = 385;
    private static final int ARROW_R_X = 411;

    /**
     * The base's container cast to the specialized type, so the screen can read the active
     * provider, target, input slots and craft counter.
     */
    private final ContainerSpecializedPatternEncoder container;

    private GuiButton encodeBtn;
    private GuiButton clearBtn;
    private GuiButton refillBtn;
    private GuiButton sendBtn;
    private GuiButton craftStatusBtn;

    private GuiButton leftArrowBtn;
    private GuiButton rightArrowBtn;

    private final List<GuiButton> tabButtons = new ArrayList<>();
    /**
     * Gets one single-element array per tab, holding that tab's provider index, in the same order
     * as tabButtons.
     */
    private final List<int[]> tabTargets = new ArrayList<>();

    /**
     * Network copy of the blank pattern with size 1, set only while the repository reports it as
     * craftable and null otherwise; it decides whether the refill button is visible and what it
     * requests.
     */
    private IAEItemStack blankPatternStack;
    /**
     * Provider and target selection that the current buttons were built for; -1 until the first
     * build, so any real selection compares as changed.
     */
    private int shownProvider = -1;
    private int shownTarget = -1;

    public GuiSpecializedPatternEncoder(final InventoryPlayer inventoryPlayer, final ITerminalHost monitorable) {
        super(inventoryPlayer, monitorable, new ContainerSpecializedPatternEncoder(inventoryPlayer, monitorable));
        // The base keeps the container it was handed, so the cast cannot fail here.
        this.container = (ContainerSpecializedPatternEncoder) this.field_147002_h;
        this.setStandardSize(WIDTH);

        this.forceLargeScale();
    }

    private static final int CRAFT_STATUS_X = 171;
    private static final int CRAFT_STATUS_Y = 1;
    private static final int CRAFT_STATUS_W = 16;
    private static final int CRAFT_STATUS_H = 16;
    private static final int CRAFT_ICON_U = 32;
    private static final int CRAFT_ICON_V = 176;
    private static final ResourceLocation STATES_TEXTURE = new ResourceLocation(
            "appliedenergistics2", "textures/guis/states.png");

    private static final int PINNED_U = 0;
    private static final int PINNED_V = 494;
    private static final int PINNED_W = 162;
    private static final int PINNED_H = 18;
    private static final int PINNED_X = 8;
    private static final int PINNED_Y = 17;

    // Pin the gui scale while this gui is open so the fixed-size layout gets a fixed scale, remembering the
    // original setting so it can be restored when the gui closes.
    private void forceLargeScale() {
        // The scale is only replaced when it is 0; any fixed scale the player already chose is
        // left as it is.
        final GameSettings settings = Minecraft.func_71410_x().field_71474_y;
        // Save only on the first call, so later re-assertions from func_146280_a do not overwrite
        // the player's setting with the forced value 3.
        if (savedGuiScale == Integer.MIN_VALUE) {
            savedGuiScale = settings.field_74335_Z;
        }
        // 0 = auto; replace it with a fixed scale of 3
        if (settings.field_74335_Z == 0) {
            settings.field_74335_Z = 3;
        }
    }

    /**
     * Integer.MIN_VALUE marks that no scale has been saved yet; an instance field initializer runs
     * before the constructor body, so the sentinel is in place when forceLargeScale first runs.
     */
    private int savedGuiScale = Integer.MIN_VALUE;

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        // Restore only when a value was saved, which leaves the setting untouched if
        // forceLargeScale never ran.
        if (this.savedGuiScale != Integer.MIN_VALUE) {
            Minecraft.func_71410_x().field_71474_y.field_74335_Z = this.savedGuiScale;
        }
    }

    @Override
    public void func_146280_a(final Minecraft mc, final int width, final int height) {
        // re-assert right before the base computes the gui origin, in case anything changed the scale since
        // construction
        this.forceLargeScale();
        // The width and height passed in are ignored; they are recomputed from the current scale
        // setting, so the scale forced just above takes effect at once.
        final ScaledResolution sr = new ScaledResolution(mc);
        super.func_146280_a(mc, sr.func_78326_a(), sr.func_78328_b());
    }

    @Override
    protected boolean isFixedSize() {
        return true;
    }

    @Override
    protected int fixedPerRow() {
        return 9;
    }

    @Override
    protected int fixedRows() {
        return 9;
    }

    @Override
    protected int fixedWidth() {
        return WIDTH;
    }

    @Override
    protected int fixedHeight() {
        return HEIGHT;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The selection is recorded before buttons are built, so func_73863_a can tell when the
        // container has moved to another provider or target.
        this.shownProvider = this.container.activeProvider;
        this.shownTarget = this.container.activeTarget;
        final PatternEncoderLayout layout = this.activeLayout();

        // encode and clear buttons only exist when the active target has a layout
        if (layout != null) {
            // Every position is a layout-relative constant added to the two offsets the base
            // keeps, so moving the screen moves all buttons together.
            this.encodeBtn = new GuiEncodeButton(this.field_147003_i + ENCODE_X, this.field_147009_r + ENCODE_Y);
            this.field_146292_n.add(this.encodeBtn);
            // clear button
            GuiImgButton clear = new GuiImgButton(
                    this.field_147003_i + layout.getClearButton()[0],
                    this.field_147009_r + layout.getClearButton()[1],
                    Settings.ACTIONS,
                    ActionItems.CLOSE);
            clear.setHalfSize(true);
            this.clearBtn = clear;
            this.field_146292_n.add(this.clearBtn);
        } else {
            // Both fields are nulled so func_73863_a does not keep enabling an encode button left
            // over from a previous layout, and clicks cannot match stale references.
            this.encodeBtn = null;
            this.clearBtn = null;
        }

        final ItemStack blankIcon = AEApi.instance().definitions().items()
                .specializedBlankPattern().maybeStack(1).orElse(ItemStack.field_190927_a);
        this.refillBtn = new GuiTabButton(
                this.field_147003_i + REFILL_X,
                this.field_147009_r + REFILL_Y,
                blankIcon,
                GuiText.RequestPatterns.getLocal(),
                this.field_146296_j);
        // A rebuild can happen after postUpdate has already run, so visibility is restored from
        // the remembered blank stack rather than left at the default.
        this.refillBtn.field_146125_m = this.blankPatternStack != null;
        this.field_146292_n.add(this.refillBtn);

        final IPatternTarget target = this.container.getActiveTargetObj();
        final ItemStack sendIcon = target != null ? target.getSendIcon()
                : ItemStack.field_190927_a;
        this.sendBtn = new GuiTabButton(
                this.field_147003_i + SEND_X,
                this.field_147009_r + SEND_Y,
                sendIcon,
                GuiText.SendToBlock.getLocal(),
                this.field_146296_j);
        this.field_146292_n.add(this.sendBtn);

        // A clickable region over the status icon that drawFG paints by hand; a click opens the
        // crafting status screen.
        this.craftStatusBtn = this.addRegion(CRAFT_STATUS_X, CRAFT_STATUS_Y, CRAFT_STATUS_W, CRAFT_STATUS_H,
                GuiText.CraftingStatus.getLocal());

        // Both lists are cleared because func_73866_w_ runs again on every selection change, and
        // stale tabs would break the indexOf lookup in func_146284_a.
        this.tabButtons.clear();
        this.tabTargets.clear();
        final List<IPatternProvider> providers = this.container.getProviders();
        for (int p = 0; p < providers.size(); p++) {
            final ItemStack tabIcon = providers.get(p).getIcon();
            GuiTabButton btn = new GuiTabButton(
                    this.field_147003_i + TAB_X + p * TAB_PITCH,
                    this.field_147009_r + TAB_Y,
                    tabIcon,
                    providers.get(p).getDisplayName(),
                    this.field_146296_j);
            this.field_146292_n.add(btn);
            this.tabButtons.add(btn);
            // The tab index doubles as the provider index sent by the Select message.
            this.tabTargets.add(new int[]{p});
        }

        // when the active provider has 2+ targets, add left/right click regions beside the subcategory icon
        // to cycle through them; their tooltips name the previous and next target
        this.leftArrowBtn = null;
        this.rightArrowBtn = null;
        final IPatternProvider active = this.container.getActiveProviderObj();
        // With only one target there is nothing to cycle, and both arrow fields stay null, which
        // also hides the arrows in drawFG.
        if (active != null && active.getTargets().size() > 1) {
            final List<IPatternTarget> ts = active.getTargets();
            final int cur = this.container.activeTarget;
            // floorMod wraps both ends: with 3 targets and the current one at 0, the previous is
            // index floorMod(-1, 3) = 2 and the next is index 1.
            final String prevName = ts.get(Math.floorMod(cur - 1, ts.size())).getDisplayName();
            final String nextName = ts.get(Math.floorMod(cur + 1, ts.size())).getDisplayName();
            this.leftArrowBtn = this.addRegion(ARROW_L_X, SUBCAT_Y, 8, 16, prevName);
            this.rightArrowBtn = this.addRegion(ARROW_R_X, SUBCAT_Y, 8, 16, nextName);
        }
    }

    // transparent clickable region with a tooltip
    private GuiButton addRegion(final int x, final int y, final int w, final int h, final String tooltip) {
        // Every region is created with id 0; func_146284_a tells them apart by object identity,
        // not by id.
        final GuiButton b = new ClickRegion(0, this.field_147003_i + x, this.field_147009_r + y, w, h, tooltip);
        this.field_146292_n.add(b);
        return b;
    }

    /**
     * Invisible button that supplies its own tooltip text and bounds through ITooltip, used for
     * the status icon and the target arrows.
     */
    private static final class ClickRegion extends GuiButton implements ITooltip {

        private final String tooltip;

        ClickRegion(final int id, final int x, final int y, final int w, final int h, final String tooltip) {
            super(id, x, y, w, h, "");
            this.tooltip = tooltip;
        }

        // never draw the default widget or hover box; only a subtle dim square while disabled so the user can
        // still see that it exists
        public void func_191745_a(final Minecraft mc, final int mouseX, final int mouseY,
                final float partial) {
            // Draws a translucent black square (alpha 0x66) only while the region is visible but
            // disabled; an enabled region draws nothing, so the background art shows through.
            if (!this.field_146124_l && this.field_146125_m) {
                Gui.func_73734_a(this.field_146128_h, this.field_146129_i,
                        this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, 0x66000000);
            }
        }

        @Override
        public String getMessage() {
            return this.tooltip;
        }

        @Override
        public int xPos() {
            return this.field_146128_h;
        }

        @Override
        public int yPos() {
            return this.field_146129_i;
        }

        @Override
        public int getWidth() {
            return this.field_146120_f;
        }

        @Override
        public int getHeight() {
            return this.field_146121_g;
        }

        @Override
        public boolean isVisible() {
            return this.field_146125_m;
        }
    }

    /**
     * Null when no target is active; callers use that to skip layout-dependent buttons and
     * drawing.
     */
    private PatternEncoderLayout activeLayout() {
        final IPatternTarget target = this.container.getActiveTargetObj();
        return target == null ? null : target.getLayout();
    }

    @Override
    public void postUpdate(final List<IAEItemStack> list, final boolean fullUpdate) {
        super.postUpdate(list, fullUpdate);
        // remember a craftable blank pattern from the network for the refill button
        this.blankPatternStack = null;
        final IAEItemStack blank = AEApi.instance().definitions().items().specializedBlankPattern()
                .maybeStack(1).map(AEItemStack::fromItemStack).orElse(null);
        if (blank != null) {
            // findPrecise looks up the exact stack, so only that blank pattern item is matched.
            IAEItemStack found = this.getRepo().getItems().findPrecise(blank);
            if (found != null && found.isCraftable()) {
                this.blankPatternStack = found.copy();
                // The copy is trimmed to size 1 so the auto-craft request triggered by the refill
                // button is for a single item, not the network amount.
                this.blankPatternStack.setStackSize(1);
            }
        }
        // postUpdate can arrive before func_73866_w_ has created the button, hence the null check.
        if (this.refillBtn != null) {
            this.refillBtn.field_146125_m = this.blankPatternStack != null;
        }
    }

    // player inventory and hotbar sit below the encoder area
    @Override
    protected void repositionSlot(final AppEngSlot s) {
        if (s instanceof SlotPlayerInv) {
            // Container player inventory indices begin at 9, so subtracting 9 makes a zero-based
            // 9-wide grid: index 20 becomes 11, column 2, row 1, placed at x = 145 + 36 = 181 and
            // y = 202 + 18 = 220.
            final int idx = s.getSlotIndex() - 9;
            s.field_75223_e = PLAYER_X + (idx % 9) * 18;
            s.field_75221_f = PLAYER_INV_Y + (idx / 9) * 18;
        } else if (s instanceof SlotPlayerHotBar) {
            // Hotbar index 3 goes to x = 145 + 54 = 199 on the single row at y = 260.
            s.field_75223_e = PLAYER_X + s.getSlotIndex() * 18;
            s.field_75221_f = PLAYER_HOTBAR_Y;
        } else {
            super.repositionSlot(s);
        }
    }

    @Override
    protected void drawFixedBackground(final int offsetX, final int offsetY) {
        final PatternEncoderLayout layout = this.activeLayout();
        // Without a layout there is no background texture to bind, so nothing is drawn behind the
        // slots.
        if (layout == null) {
            return;
        }
        Minecraft.func_71410_x().func_110434_K().func_110577_a(layout.getBackground());
        Gui.func_146110_a(offsetX, offsetY, 0, 0, WIDTH, HEIGHT, TEX, TEX);

        // One 162 by 18 strip per pinned row, stacked from y = 17: row 2 is drawn at y = 17 + 36 =
        // 53.
        final int pinnedRows = this.getRepo().getPinnedRows();
        for (int row = 0; row < pinnedRows; row++) {
            Gui.func_146110_a(offsetX + PINNED_X, offsetY + PINNED_Y + row * 18,
                    PINNED_U, PINNED_V, PINNED_W, PINNED_H, TEX, TEX);
        }
    }

    @Override
    public void drawFG(final int offsetX, final int offsetY, final int mouseX, final int mouseY) {
        if (this.encodeBtn != null) {
            // Refreshed every frame from the container, so the encode button follows the input
            // slots without needing its own sync.
            this.encodeBtn.field_146124_l = this.container.isEncodable();
        }

        // craft cues: the "view crafting status" button, an in-progress counter on it while crafts are
        // running, and a textual result message below the output slot after pressing Encode/Send
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(STATES_TEXTURE);
        GlStateManager.func_179147_l();
        // The status icon comes from a 256 by 256 sheet, unlike the 512 sheet used for layout
        // backgrounds.
        Gui.func_146110_a(CRAFT_STATUS_X, CRAFT_STATUS_Y, CRAFT_ICON_U, CRAFT_ICON_V,
                CRAFT_STATUS_W, CRAFT_STATUS_H, 256F, 256F);
        // in-progress count drawn on the craft status button
        if (this.container.craftsInProgress > 0) {
            this.field_146289_q.func_175065_a(String.valueOf(this.container.craftsInProgress), 180F, 9F,
                    0x50C878, true);
        }
        // Colour is reset after the text so the green does not tint later draws.
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);

        // enable depth and item lighting for the subcategory icon
        GlStateManager.func_179126_j();
        RenderHelper.func_74520_c();
        // subcategory arrows; show the host icon only when there is more than one subcategory to switch
        final IPatternProvider activeProvider = this.container.getActiveProviderObj();
        final boolean multiTarget = activeProvider != null && activeProvider.getTargets().size() > 1;
        final IPatternTarget activeTarget = this.container.getActiveTargetObj();
        // The icon is drawn only when there is something to switch between and the target's icon
        // stack is not empty.
        if (multiTarget && activeTarget != null && !activeTarget.getIcon().func_190926_b()) {
            this.field_146296_j.func_180450_b(activeTarget.getIcon(), SUBCAT_X, SUBCAT_Y);
        }
        RenderHelper.func_74518_a();
        GlStateManager.func_179097_i();

        // Arrows exist only when func_73866_w_ created the arrow regions, which needs two or more
        // targets; they are taken from the active layout's background sheet, so a layout is also
        // required.
        if (this.leftArrowBtn != null && this.activeLayout() != null) {
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            GlStateManager.func_179129_p();
            Minecraft.func_71410_x().func_110434_K()
                    .func_110577_a(this.activeLayout().getBackground());
            this.drawArrow(ARROW_L_X, ARROW_Y, false);
            this.drawArrow(ARROW_R_X, ARROW_Y, true);
            GlStateManager.func_179089_o();
        }

        // let the active target draw its overlay over the input slots
        if (activeTarget != null) {
            // Input stacks are copied into a plain array in slot order, so the target's overlay
            // sees the same ordering as the container's input slots.
            final SlotFakeCraftingMatrix[] inSlots = this.container.getInputSlots();
            final ItemStack[] inputs = new ItemStack[inSlots.length];
            for (int i = 0; i < inSlots.length; i++) {
                inputs[i] = inSlots[i].func_75211_c();
            }
            // reset the colour before the target's overlay
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            activeTarget.drawOverlay(inputs, Minecraft.func_71410_x().field_71441_e);
        }

        // draw the result text last so for example the subcategory overlays cannot cover it up
        if (this.sendMessage != null && System.currentTimeMillis() < this.sendMessageExpiry) {
            final String prefix = this.sendSuccess ? "" + TextFormatting.DARK_GREEN
                    : "" + TextFormatting.DARK_RED;
            final AppEngSlot pat = this.container.getPatternOutSlot();
            // Text starts 19 pixels below the pattern output slot's top edge and each further line
            // moves down by the font height plus 1.
            int y = pat.field_75221_f + 19;
            // a literal "\n" sequence in the message starts a new line
            for (final String line : this.sendMessage.split("\\\\n")) {
                final String msg = prefix + line;
                // Each line is centred on a point 13 pixels left of the slot's x, so lines of
                // different widths share one centre.
                final int x = pat.field_75223_e - 13 - this.field_146289_q.func_78256_a(msg) / 2;
                this.field_146289_q.func_78276_b(msg, x, y, 0xFFFFFF);
                y += this.field_146289_q.field_78288_b + 1;
            }
        }
    }

    // keep JEI from covering the visible refill, send and help buttons
    @Override
    public List<Rectangle> getJEIExclusionArea() {
        final List<Rectangle> areas = new ArrayList<>();
        addExclusion(areas, this.refillBtn);
        addExclusion(areas, this.sendBtn);
        // The help button comes from the base and may be null; addExclusion skips null and hidden
        // buttons.
        addExclusion(areas, this.helpButton);
        return areas;
    }

    private static void addExclusion(final List<Rectangle> areas, final GuiButton btn) {
        // Only visible buttons are excluded, so a hidden refill button does not reserve space.
        if (btn != null && btn.field_146125_m) {
            areas.add(new Rectangle(btn.field_146128_h, btn.field_146129_i, btn.field_146120_f,
                    btn.field_146121_g));
        }
    }

    private void drawArrow(final int x, final int y, final boolean flip) {
        // The texture holds one arrow shape; the right arrow is the same image mirrored.
        if (flip) {
            // mirror horizontally in place
            GlStateManager.func_179094_E();
            // Translating to x + ARROW_W and then scaling x by -1 maps the image back onto x..x+6:
            // the right arrow at 411 still occupies 411 to 417, just mirrored.
            GlStateManager.func_179109_b(x + ARROW_W, y, 0);
            GlStateManager.func_179152_a(-1F, 1F, 1F);
            Gui.func_146110_a(0, 0, ARROW_U, ARROW_V, ARROW_W, ARROW_H, TEX, TEX);
            // Popping restores the matrix, so the mirror does not affect anything drawn later.
            GlStateManager.func_179121_F();
        } else {
            Gui.func_146110_a(x, y, ARROW_U, ARROW_V, ARROW_W, ARROW_H, TEX, TEX);
        }
    }

    @Override
    public void func_73863_a(final int mouseX, final int mouseY, final float partial) {
        // The server can change the selection, for example after a Select message, so the buttons
        // are rebuilt before drawing whenever it differs from what they were built for.
        if (this.shownProvider != this.container.activeProvider || this.shownTarget != this.container.activeTarget) {
            // The whole button list is emptied because the rebuild adds every button again;
            // without it each switch would stack duplicate buttons.
            this.field_146292_n.clear();
            this.func_73866_w_();
        }
        super.func_73863_a(mouseX, mouseY, partial);
    }

    @Override
    public void func_146977_a(final Slot s) {
        super.func_146977_a(s);
        // mark craftable items in the encoder's input and output slots
        if (s instanceof SlotFakeCraftingMatrix
                || s instanceof SlotSpecializedOutput) {
            final ItemStack stack = s.func_75211_c();
            if (!stack.func_190926_b()) {
                final IAEItemStack networkStack = this.getRepo().getItems()
                        .findPrecise(AEItemStack.fromItemStack(stack));
                // The marker shows only when the network repository lists the exact stack as
                // craftable; items not in the repository get no marker.
                if (networkStack != null && networkStack.isCraftable()) {
                    this.stackSizeRenderer.renderCraftableMarker(this.field_146289_q, s.field_75223_e, s.field_75221_f);
                }
            }
        }
    }

    @Override
    protected void func_146284_a(final GuiButton btn) {
        super.func_146284_a(btn);
        // Buttons are matched by reference; fields set to null in func_73866_w_ never match a real
        // button.
        if (btn == this.encodeBtn) {
            this.send("Encode", "1");
        } else if (btn == this.clearBtn) {
            this.send("Clear", "1");
        } else if (btn == this.sendBtn) {
            this.send("SendToGrid", "1");
        } else if (btn == this.craftStatusBtn) {
            // open the crafting status screen
            NetworkHandler.instance()
                    .sendToServer(new PacketSwitchGuis(
                            GuiBridge.GUI_CRAFTING_STATUS));
        } else if (btn == this.refillBtn) {
            if (this.blankPatternStack != null) {
                // select the blank pattern as target stack, then ask the server to auto-craft it
                this.container.setTargetStack(this.blankPatternStack);
                NetworkHandler.instance()
                        .sendToServer(new PacketInventoryAction(
                                InventoryAction.AUTO_CRAFT, 0, -1));
            }
        } else if (btn == this.leftArrowBtn) {
            this.cycleTarget(-1);
        } else if (btn == this.rightArrowBtn) {
            this.cycleTarget(+1);
        } else {
            // a provider tab
            final int i = this.tabButtons.indexOf(btn);
            if (i >= 0) {
                // Choosing a tab always selects that provider's first target: tab 2 sends Select
                // with value 2:0.
                this.send("Select", i + ":0");
            }
        }
    }

    @Override
    public HelpText getHelpTitle() {
        return HelpText.TitleSpecializedEncoder;
    }

    @Override
    protected List<HelpText> getHelpEntries() {
        final List<HelpText> entries = new ArrayList<>(super.getHelpEntries());
        entries.add(HelpText.EncoderHeader);
        entries.add(HelpText.EncoderProviderTabs);
        entries.add(HelpText.EncoderSendToBlock);
        return entries;
    }

    private void cycleTarget(final int delta) {
        final IPatternProvider provider = this.container.getActiveProviderObj();
        // Nothing is sent without an active provider or with fewer than two targets, matching the
        // condition that creates the arrows.
        if (provider == null || provider.getTargets().size() <= 1) {
            return;
        }
        // With provider 1, target 0 active, 3 targets and delta -1, next = floorMod(-1, 3) = 2, so
        // Select is sent with 1:2.
        int next = Math.floorMod(this.container.activeTarget + delta, provider.getTargets().size());
        this.send("Select", this.container.activeProvider + ":" + next);
    }

    private void send(final String name, final String value) {
        try {
            // The setting name is the SpecializedPatternEncoder prefix plus the action, for
            // example SpecializedPatternEncoder.Encode with value 1.
            NetworkHandler.instance().sendToServer(
                    new PacketValueConfig("SpecializedPatternEncoder." + name, value));
        } catch (final IOException e) {
            AELog.error(e);
        }
    }

    // server → client result of the last Encode / Send; drives the textual feedback
    private String sendMessage;
    private boolean sendSuccess;
    private long sendMessageExpiry;

    /**
     * The result arrives as an enum constant name; a name that matches no constant is ignored and
     * any earlier message stays as it was.
     */
    public void showSendResult(final String resultName) {
        final PatternDeliveryResult result;
        try {
            result = PatternDeliveryResult.valueOf(resultName);
        } catch (final IllegalArgumentException e) {
            return;
        }
        this.sendSuccess = result.isSuccess();
        this.sendMessage = resultMessage(result).getLocal();
        // Each result restarts the 3 second display window, replacing any message still showing.
        this.sendMessageExpiry = System.currentTimeMillis() + 3000L;
    }

    private static PatternSlotMessage resultMessage(
            final PatternDeliveryResult result) {
        // FAILED is shown as the encode-failed message, and any constant not listed falls through
        // to the no-suitable-interface message.
        switch (result) {
            case SUCCESS:
                return PatternSlotMessage.SUCCESS;
            case NOT_CONNECTED:
                return PatternSlotMessage.NOT_CONNECTED;
            case FAILED:
                return PatternSlotMessage.ENCODE_FAILED;
            case NO_MATCHING_INJECTOR:
                return PatternSlotMessage.NO_MATCHING_INJECTOR;
            case ALREADY_PRESENT:
                return PatternSlotMessage.ALREADY_PRESENT;
            default:
                return PatternSlotMessage.NO_SUITABLE_INTERFACE;
        }
    }
}
