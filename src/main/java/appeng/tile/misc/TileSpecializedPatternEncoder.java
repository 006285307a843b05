/*
 * A network tile that needs a channel, draws 2.0 idle power and keeps three item handlers: 32
 * input slots, 2 pattern slots and 3 output slots. Each handler is saved under its own NBT key and
 * exposed directly through a getter, so callers edit the live handlers.
 */
package appeng.tile.misc;

import appeng.api.networking.GridFlags;
import appeng.api.storage.ITerminalHost;
import appeng.tile.grid.AENetworkTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.ItemStackHandler;

import software.bernie.geckolib3.core.IAnimatable;

/**
 * The Specialized Pattern Encoder: a terminal holding the inputs being encoded, the outputs a recipe
 * names, a blank pattern slot (0) and the encoded pattern slot (1).
 */
public class TileSpecializedPatternEncoder extends AENetworkTile implements ITerminalHost, IAnimatable {

    /**
     * Starts at 32 slots; Forge's deserializeNBT can resize it to the slot count stored in saved
     * data.
     */
    private final ItemStackHandler inputs = new ItemStackHandler(32);
    private final ItemStackHandler patterns = new ItemStackHandler(2);
    private final ItemStackHandler outputs = new ItemStackHandler(3);

    public TileSpecializedPatternEncoder() {
        this.getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
        this.getProxy().setIdlePowerUsage(2.0);
    }

    public ItemStackHandler getInputs() {
        return this.inputs;
    }

    public ItemStackHandler getOutputs() {
        return this.outputs;
    }

    public ItemStackHandler getPatterns() {
        return this.patterns;
    }

    @Override
    public void func_145839_a(final NBTTagCompound data) {
        super.func_145839_a(data);
        // Each handler loads from its own key, the same keys func_189515_b writes, so the order of
        // these calls does not matter.
        this.inputs.deserializeNBT(data.func_74775_l("inputs"));
        this.patterns.deserializeNBT(data.func_74775_l("patterns"));
        this.outputs.deserializeNBT(data.func_74775_l("outputs"));
    }

    @Override
    public NBTTagCompound func_189515_b(final NBTTagCompound data) {
        super.func_189515_b(data);
        data.func_74782_a("inputs", this.inputs.serializeNBT());
        data.func_74782_a("patterns", this.patterns.serializeNBT());
        data.func_74782_a("outputs", this.outputs.serializeNBT());
        return data;
    }
}
