/*
 * The server changes mode through configure, which stores the slot and its two limits, rebuilds
 * the slots and sends all three to the client as one State value. The client's onValue applies
 * State the same way, so both sides build the same slot layout. While a slot is being configured,
 * the extra fake slot writes its item into the storage as that slot's type. A Value message sets
 * the slot's amount and returns to the slot view. Each func_75142_b call sends the stored entry of
 * slots 0 to 8 to the client.
 */
package appeng.container.implementations;

import java.io.IOException;
import java.util.Collections;

import appeng.api.storage.data.IAEItemStack;
import appeng.container.AEBaseContainer;
import appeng.container.slot.SlotFake;
import appeng.core.AELog;
import appeng.core.sync.AppEngPacket;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketMEInventoryUpdate;
import appeng.core.sync.packets.PacketValueConfig;
import appeng.tile.storage.TileSmartStorage;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Smart Storage: the slot view (configuring slot -1), or the amount editor of one slot, whose item is
 * chosen in a fake slot.
 */
public class ContainerSmartStorage extends AEBaseContainer {

    private static final String PREFIX = "SmartStorage.";

    private final TileSmartStorage storage;
    /**
     * -1 means no slot is being configured; layoutSlots adds the fake slot only for 0 or more.
     */
    private int configuringSlot = -1;
    private long unusedSlotLimit;
    private long configuringSlotLimit;

    public ContainerSmartStorage(final InventoryPlayer ip, final TileSmartStorage storage) {
        super(ip);
        this.storage = storage;
        this.layoutSlots();
    }

    public int getConfiguringSlot() {
        return this.configuringSlot;
    }

    public long getUnusedSlotLimit() {
        return this.unusedSlotLimit;
    }

    public long getConfiguringSlotLimit() {
        return this.configuringSlotLimit;
    }

    private void layoutSlots() {
        // Clearing and then rebinding puts the 36 player slots first, so the fake slot, when
        // present, comes after them.
        this.field_75151_b.clear();
        this.bindPlayerInventory();
        // Copied into a final local so the handler below keeps the slot number it was built for,
        // even after configuringSlot changes.
        final int slot = this.configuringSlot;
        if (slot >= 0) {
            final ItemStackHandler type = new ItemStackHandler(1) {
                @Override
                protected void onContentsChanged(final int s) {
                    // Every change to the fake slot writes straight through to the storage's type
                    // for that slot; the insertItem below also fires this, so the current type is
                    // written back once during layout.
                    ContainerSmartStorage.this.storage.setType(slot, this.getStackInSlot(0));
                }
            };
            if (this.storage.getType(slot) != null) {
                type.insertItem(0, this.storage.getType(slot).createItemStack(), false);
            }
            this.func_75146_a(new SlotFake(type, 0, 8, 35));
        }
    }

    @Override
    public void onValue(final String name, final String value) {
        if (name.equals(PREFIX + "ConfigureSlot")) {
            // The value is parsed as a slot number; a negative one returns to the slot view.
            this.configure(Integer.parseInt(value));
        } else if (name.equals(PREFIX + "Value")) {
            // The amount goes to whichever slot is being configured; then the screen goes back to
            // the slot view.
            this.storage.setAmount(this.configuringSlot, Long.parseLong(value));
            this.configure(-1);
        } else if (name.equals(PREFIX + "State")) {
            // State is "slot:unused:current", as built in configure; for example "2:64:10" selects
            // slot 2 with limits 64 and 10.
            final String[] parts = value.split(":");
            this.configuringSlot = Integer.parseInt(parts[0]);
            this.unusedSlotLimit = Long.parseLong(parts[1]);
            this.configuringSlotLimit = Long.parseLong(parts[2]);
            this.layoutSlots();
        }
    }

    private void configure(final int slot) {
        this.configuringSlot = slot;
        // Outside configuring mode the limits fall back to -1 and 0, and those are the values the
        // client receives.
        this.unusedSlotLimit = slot < 0 ? -1 : this.storage.getUnusedSlotLimit(slot);
        this.configuringSlotLimit = slot < 0 ? 0 : this.storage.getAmount(slot);
        this.layoutSlots();
        try {
            // Sent after the server's own layoutSlots, so the client rebuilds the same layout when
            // State arrives.
            this.toClient(new PacketValueConfig(PREFIX + "State", slot + ":" + this.unusedSlotLimit + ":" + this.configuringSlotLimit));
        } catch (final IOException e) {
            AELog.error(e);
        }
    }

    @Override
    public void func_75142_b() {
        // The side check in the loop condition means the client sends nothing. Each of the 9
        // packets carries its slot number as a tag, and an empty list when the slot holds nothing.
        for (int i = 0; i < 9 && !Platform.isClient(); i++) {
            final IAEItemStack stored = this.storage.getStored(i);
            this.toClient(new PacketMEInventoryUpdate(stored == null ? Collections.emptyList() : Collections.singletonList(stored), (byte) i));
        }
    }

    private void toClient(final AppEngPacket packet) {
        // Only an EntityPlayerMP on the server can be sent to; otherwise the packet is dropped.
        if (!Platform.isClient() && this.getPlayerInv().field_70458_d instanceof EntityPlayerMP) {
            NetworkHandler.instance().sendTo(packet, (EntityPlayerMP) this.getPlayerInv().field_70458_d);
        }
    }
}
