/*
 * Adds the Specialized Pattern Encoder's slots and commands to the terminal's item sync. The
 * chosen provider and target indexes select a layout, and layoutSlots rebuilds the player slots,
 * the blank and encoded pattern slots, and one fake input slot per layout position. encode writes
 * the active provider, target, inputs and the target's matching outputs into the output slot's
 * item, using up one blank when that slot is empty. sendToGrid hands the pattern to the target and
 * empties the slot on success. Results and the count of pending crafting requests reach the client
 * as named values handled by onValue.
 */
package appeng.container.implementations;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import appeng.api.AEApi;
import appeng.api.features.IPatternProvider;
import appeng.api.features.IPatternTarget;
import appeng.api.features.PatternDeliveryResult;
import appeng.api.features.PatternEncoderLayout;
import appeng.api.networking.IGrid;
import appeng.api.storage.ITerminalHost;
import appeng.api.storage.data.IAEItemStack;
import appeng.client.gui.implementations.GuiSpecializedPatternEncoder;
import appeng.container.slot.AppEngSlot;
import appeng.container.slot.SlotFakeCraftingMatrix;
import appeng.container.slot.SlotSpecializedOutput;
import appeng.core.AELog;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketValueConfig;
import appeng.helpers.IContainerCraftingPacket;
import appeng.helpers.SpecializedPatternHelper;
import appeng.items.misc.ItemEncodedSpecializedPattern;
import appeng.me.cache.CraftingGridCache;
import appeng.tile.misc.TileSpecializedPatternEncoder;
import appeng.util.Platform;
import appeng.util.item.AEItemStack;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * The Specialized Pattern Encoder: the active provider and target pick the layout of the input slots;
 * Select, Encode, Clear and SendToGrid come from the screen.
 */
public class ContainerSpecializedPatternEncoder extends ContainerMEMonitorable implements IContainerCraftingPacket {

    private static final String PREFIX = "SpecializedPatternEncoder.";

    /**
     * Indexes into getProviders() and into that provider's getTargets(); an out-of-range value
     * selects nothing.
     */
    public int activeProvider;
    public int activeTarget;
    /**
     * The last count sent to the client; func_75142_b resends only when CraftingGridCache's
     * request count differs.
     */
    public int craftsInProgress;

    private final TileSpecializedPatternEncoder encoder;
    /**
     * Rebuilt by layoutSlots; its length is the number of layout positions, capped at the
     * encoder's input slot count.
     */
    private SlotFakeCraftingMatrix[] inputSlots;
    private AppEngSlot blankSlot;
    private SlotSpecializedOutput patternOutSlot;

    public ContainerSpecializedPatternEncoder(final InventoryPlayer ip, final ITerminalHost encoder) {
        super(ip, encoder);
        // The host must be a TileSpecializedPatternEncoder; any other host makes this cast throw.
        this.encoder = (TileSpecializedPatternEncoder) encoder;
        // Must follow the assignment above, since layoutSlots reads this.encoder.
        this.layoutSlots();
    }

    private void layoutSlots() {
        // Clearing first lets Select rebuild the whole layout. The order below fixes the indexes:
        // 36 player slots, then the blank slot at 36, the output slot at 37 and the inputs from
        // 38.
        this.field_75151_b.clear();
        this.bindPlayerInventory();
        final IPatternTarget target = this.getActiveTargetObj();
        final PatternEncoderLayout layout = target == null ? null : target.getLayout();
        // With no target or no layout, both pattern slots sit at (0, 0) and there are no inputs.
        final int[] blank = layout == null ? new int[2] : layout.getBlankPatternSlot();
        final int[] out = layout == null ? new int[2] : layout.getEncodedPatternSlot();
        // Both pattern slots share the encoder's pattern inventory: index 0 holds blanks and index
        // 1 holds the encoded pattern.
        this.blankSlot = (AppEngSlot) this.func_75146_a(new AppEngSlot(this.encoder.getPatterns(), 0, blank[0], blank[1]));
        this.patternOutSlot = (SlotSpecializedOutput) this.func_75146_a(new SlotSpecializedOutput(this.encoder.getPatterns(), 1, out[0], out[1]));
        final int[][] inputs = layout == null ? new int[0][] : layout.getInputs();
        // Positions beyond the encoder's input slots are ignored; for example, 12 layout positions
        // and 9 slots give 9 input slots.
        this.inputSlots = new SlotFakeCraftingMatrix[Math.min(inputs.length, this.encoder.getInputs().getSlots())];
        for (int i = 0; i < this.inputSlots.length; i++) {
            this.inputSlots[i] = (SlotFakeCraftingMatrix) this.func_75146_a(
                    new SlotFakeCraftingMatrix(this.encoder.getInputs(), i, inputs[i][0], inputs[i][1]));
        }
    }

    public List<IPatternProvider> getProviders() {
        return AEApi.instance().registries().patternProviders().getProviders();
    }

    public IPatternProvider getActiveProviderObj() {
        final List<IPatternProvider> providers = this.getProviders();
        // A bad index gives null rather than an exception, so callers must handle the case of no
        // active provider.
        return this.activeProvider >= 0 && this.activeProvider < providers.size() ? providers.get(this.activeProvider) : null;
    }

    public IPatternTarget getActiveTargetObj() {
        final IPatternProvider provider = this.getActiveProviderObj();
        final List<IPatternTarget> targets = provider == null ? Collections.emptyList() : provider.getTargets();
        // Also null whenever the provider is null, since the target list is then empty.
        return this.activeTarget >= 0 && this.activeTarget < targets.size() ? targets.get(this.activeTarget) : null;
    }

    @Override
    public IItemHandler getInventoryByName(final String name) {
        // Any name other than "crafting" gets the output inventory.
        return name.equals("crafting") ? this.encoder.getInputs() : this.encoder.getOutputs();
    }

    @Override
    public boolean useRealItems() {
        return false;
    }

    public SlotFakeCraftingMatrix[] getInputSlots() {
        return this.inputSlots;
    }

    public AppEngSlot getPatternOutSlot() {
        return this.patternOutSlot;
    }

    private IAEItemStack[] inputs() {
        final IAEItemStack[] in = new IAEItemStack[this.inputSlots.length];
        for (int i = 0; i < in.length; i++) {
            // One entry per shown input slot, in slot order, with empty slots included.
            in[i] = AEItemStack.fromItemStack(this.inputSlots[i].func_75211_c());
        }
        return in;
    }

    private List<IAEItemStack> outputs() {
        final IPatternTarget target = this.getActiveTargetObj();
        // Without an active target there are no outputs, which makes isEncodable false.
        return target == null ? Collections.emptyList() : target.getMatchingOutputs(this.inputs(), this.encoder.func_145831_w());
    }

    public boolean isEncodable() {
        final ItemStack out = this.patternOutSlot.func_75211_c();
        // An empty output slot needs a blank pattern in the blank slot; a filled output slot must
        // already hold an encoded pattern, which encode then overwrites.
        final boolean room = out.func_190926_b() ? this.isBlank(this.blankSlot.func_75211_c()) : out.func_77973_b() instanceof ItemEncodedSpecializedPattern;
        return room && !this.outputs().isEmpty();
    }

    private boolean isBlank(final ItemStack is) {
        // True only if the blank pattern item is defined, the given stack is not empty and the two
        // match by func_77969_a.
        return AEApi.instance().definitions().items().specializedBlankPattern().maybeStack(1)
                .filter(blank -> !is.func_190926_b() && blank.func_77969_a(is)).isPresent();
    }

    @Override
    public void onValue(final String name, final String value) {
        // The Select value is "provider:target", so "1:0" picks the second provider's first
        // target. On the server, toClient echoes it so the client rebuilds the same layout; on the
        // client, toClient does nothing.
        if (name.equals(PREFIX + "Select")) {
            final String[] parts = value.split(":");
            this.activeProvider = Integer.parseInt(parts[0]);
            this.activeTarget = Integer.parseInt(parts[1]);
            this.layoutSlots();
            this.toClient(name, value);
        } else if (name.equals(PREFIX + "Crafts")) {
            // Sent by func_75142_b on the server whenever the request count changes.
            this.craftsInProgress = Integer.parseInt(value);
        } else if (name.equals(PREFIX + "Result") && this.getGui() instanceof GuiSpecializedPatternEncoder) {
            ((GuiSpecializedPatternEncoder) this.getGui()).showSendResult(value);
        } else if (name.equals(PREFIX + "Clear")) {
            // Clear empties every encoder input slot, including any beyond those the layout shows.
            for (int i = 0; i < this.encoder.getInputs().getSlots(); i++) {
                this.encoder.getInputs().setStackInSlot(i, ItemStack.field_190927_a);
            }
        } else if (name.equals(PREFIX + "Encode")) {
            // The result's name goes back as a Result value, which the client's onValue passes to
            // the screen.
            this.toClient(PREFIX + "Result", this.encode().name());
        } else if (name.equals(PREFIX + "SendToGrid")) {
            this.toClient(PREFIX + "Result", this.sendToGrid().name());
        }
    }

    private PatternDeliveryResult encode() {
        // Rechecks room and outputs here, so an Encode with nothing to encode changes no slot.
        if (!this.isEncodable()) {
            return PatternDeliveryResult.FAILED;
        }
        ItemStack pattern = this.patternOutSlot.func_75211_c();
        // Only a fresh pattern uses up a blank: 3 blanks become 2, and a last blank leaves the
        // slot empty. Re-encoding an existing pattern leaves the blank count as it was.
        if (pattern.func_190926_b()) {
            // If the encoded pattern item is not defined, this yields the empty stack.
            pattern = AEApi.instance().definitions().items().encodedSpecializedPattern().maybeStack(1).orElse(ItemStack.field_190927_a);
            final ItemStack blanks = this.blankSlot.func_75211_c().func_77946_l();
            blanks.func_190918_g(1);
            this.blankSlot.func_75215_d(blanks.func_190926_b() ? ItemStack.field_190927_a : blanks);
        }
        pattern = pattern.func_77946_l();
        // The provider and the target are non-null here, because isEncodable needs non-empty
        // outputs, which need an active target, which in turn needs an active provider.
        SpecializedPatternHelper.encode(pattern, this.getActiveProviderObj().getId(), this.getActiveTargetObj().getId(), this.inputs(), this.outputs());
        // The encoded stack replaces whatever the output slot held.
        this.patternOutSlot.func_75215_d(pattern);
        return PatternDeliveryResult.SUCCESS;
    }

    private PatternDeliveryResult sendToGrid() {
        final ItemStack pattern = this.patternOutSlot.func_75211_c();
        final IGrid grid = this.getGrid();
        // The grid is checked before the pattern, so an empty slot on an unconnected encoder
        // reports NOT_CONNECTED.
        if (grid == null) {
            return PatternDeliveryResult.NOT_CONNECTED;
        }
        if (pattern.func_190926_b() || this.getActiveTargetObj() == null) {
            return PatternDeliveryResult.FAILED;
        }
        final PatternDeliveryResult result = this.getActiveTargetObj().sendPatternToGrid(grid, pattern);
        // The pattern leaves the slot only when the target reports success; any other result keeps
        // it there.
        if (result.isSuccess()) {
            this.patternOutSlot.func_75215_d(ItemStack.field_190927_a);
        }
        return result;
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // Only changes are sent, and the count starts at 0, so nothing is sent until requests
        // exist.
        if (!Platform.isClient() && this.craftsInProgress != CraftingGridCache.getRequests().size()) {
            this.craftsInProgress = CraftingGridCache.getRequests().size();
            this.toClient(PREFIX + "Crafts", String.valueOf(this.craftsInProgress));
        }
    }

    private void toClient(final String name, final String value) {
        // Nothing is sent on the client or for a player that is not an EntityPlayerMP; write
        // errors are logged, not thrown.
        if (!Platform.isClient() && this.getPlayerInv().field_70458_d instanceof EntityPlayerMP) {
            try {
                NetworkHandler.instance().sendTo(new PacketValueConfig(name, value), (EntityPlayerMP) this.getPlayerInv().field_70458_d);
            } catch (final IOException e) {
                AELog.error(e);
            }
        }
    }
}
