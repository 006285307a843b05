/*
 * Presents nine fixed slots to the ME grid as one item inventory. Each slot keeps a type, a
 * configured amount and a stored count in three parallel arrays indexed 0 to 8. setAmount keeps
 * the amounts summed within CAPACITY, while injectItems and extractItems move stored counts inside
 * each slot's amount. getCellArray hands the tile itself to the grid only while its proxy is
 * active. Reading and writing NBT both walk the same "slot0" to "slot8" compounds.
 */
package appeng.tile.storage;

import java.util.Collections;
import java.util.List;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.networking.GridFlags;
import appeng.api.networking.security.IActionSource;
import appeng.api.storage.ICellContainer;
import appeng.api.storage.ICellInventory;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.channels.IItemStorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;
import appeng.tile.grid.AENetworkTile;
import appeng.util.item.AEItemStack;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Smart Storage: nine slots, each holding one item kind up to its configured amount; the amounts together
 * stay within a 256k cell's items (8 to a byte).
 */
public class TileSmartStorage extends AENetworkTile implements ICellContainer, IMEInventory<IAEItemStack> {

    /**
     * 256 × 1024 × 8 = 2,097,152 items, shared by the amounts of all nine slots.
     */
    public static final long CAPACITY = 256L * 1024 * 8;

    /**
     * Null means the slot has no type. A type's own stack size plays no part, because matching
     * goes through AEItemStack.equals, which ignores size.
     */
    private final IAEItemStack[] types = new IAEItemStack[9];
    private final long[] amounts = new long[9];
    /**
     * Can exceed amounts[i] after the amount is lowered; such a slot takes nothing more until
     * extraction brings it below the amount.
     */
    private final long[] stored = new long[9];

    public TileSmartStorage() {
        this.getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
        this.getProxy().setIdlePowerUsage(2.0);
    }

    public IAEItemStack getType(final int slot) {
        return this.types[slot];
    }

    public void setType(final int slot, final ItemStack is) {
        // The type is locked while the slot holds anything, so stored items are never relabelled.
        // An empty stack yields a null type and clears the slot. saveChanges runs even when the
        // type was kept.
        if (this.stored[slot] <= 0) {
            this.types[slot] = AEItemStack.fromItemStack(is);
        }
        this.saveChanges();
    }

    public long getAmount(final int slot) {
        return this.amounts[slot];
    }

    public long getUnusedSlotLimit(final int slot) {
        // Sums every other slot's amount and leaves out this slot's own, so the result is the most
        // this slot may be set to. With slot 0 at CAPACITY - 500 and the rest at zero, slot 1's
        // limit is 500.
        long used = 0;
        for (int i = 0; i < 9; i++) {
            used += i == slot ? 0 : this.amounts[i];
        }
        return CAPACITY - used;
    }

    public void setAmount(final int slot, final long amount) {
        // Clamped into 0..limit: 999 with a limit of 500 becomes 500, and -5 becomes 0. Stored
        // counts are left untouched.
        this.amounts[slot] = Math.max(0, Math.min(amount, this.getUnusedSlotLimit(slot)));
        this.saveChanges();
    }

    public IAEItemStack getStored(final int slot) {
        // Returns a fresh copy sized to the stored count, so callers can resize it without
        // affecting the slot's type.
        return this.types[slot] == null || this.stored[slot] <= 0 ? null : this.types[slot].copy().setStackSize(this.stored[slot]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IAEStack<T>> List<IMEInventory<T>> getCellArray(final IStorageChannel<T> channel) {
        // The unchecked cast holds because the list is non-empty only for the item channel. Other
        // channels, or an inactive proxy, get an empty list.
        return this.getProxy().isActive() && channel == AEApi.instance().storage().getStorageChannel(IItemStorageChannel.class)
                ? Collections.singletonList((IMEInventory<T>) this) : Collections.emptyList();
    }

    @Override
    public IAEItemStack injectItems(final IAEItemStack input, final Actionable type, final IActionSource src) {
        long left = input.getStackSize();
        // Fills matching slots in index order, each up to its free room of amount - stored,
        // floored at 0. With amount 35 and nothing stored, offering 40 leaves 5. SIMULATE computes
        // the same remainder without changing stored.
        for (int i = 0; i < 9 && left > 0; i++) {
            if (input.equals(this.types[i])) {
                final long moved = Math.min(left, Math.max(0, this.amounts[i] - this.stored[i]));
                left -= moved;
                this.stored[i] += type == Actionable.MODULATE ? moved : 0;
            }
        }
        if (type == Actionable.MODULATE) {
            this.saveChanges();
        }
        // Null means everything was accepted.
        return left <= 0 ? null : input.copy().setStackSize(left);
    }

    @Override
    public IAEItemStack extractItems(final IAEItemStack request, final Actionable mode, final IActionSource src) {
        long taken = 0;
        // Drains matching slots in index order until the request is met; once taken reaches the
        // request, later slots contribute 0. Extraction is bounded only by stored counts, not by
        // amounts.
        for (int i = 0; i < 9; i++) {
            if (request.equals(this.types[i])) {
                final long moved = Math.min(request.getStackSize() - taken, this.stored[i]);
                taken += moved;
                this.stored[i] -= mode == Actionable.MODULATE ? moved : 0;
            }
        }
        if (mode == Actionable.MODULATE) {
            this.saveChanges();
        }
        return taken <= 0 ? null : request.copy().setStackSize(taken);
    }

    @Override
    public IItemList<IAEItemStack> getAvailableItems(final IItemList<IAEItemStack> out) {
        for (int i = 0; i < 9; i++) {
            // Empty slots give null. When out is the ItemList shown here, two slots of the same
            // type merge into one entry.
            out.add(this.getStored(i));
        }
        return out;
    }

    @Override
    public IStorageChannel<IAEItemStack> getChannel() {
        return AEApi.instance().storage().getStorageChannel(IItemStorageChannel.class);
    }

    @Override
    public void saveChanges(final ICellInventory<?> cellInventory) {
        this.saveChanges();
    }

    @Override
    public void func_145839_a(final NBTTagCompound data) {
        super.func_145839_a(data);
        for (int i = 0; i < 9; i++) {
            final NBTTagCompound slot = data.func_74775_l("slot" + i);
            // A slot saved without a "type" entry loads as null.
            this.types[i] = slot.func_74764_b("type") ? AEItemStack.fromItemStack(new ItemStack(slot.func_74775_l("type"))) : null;
            this.amounts[i] = slot.func_74763_f("amount");
            this.stored[i] = slot.func_74763_f("stored");
        }
    }

    @Override
    public NBTTagCompound func_189515_b(final NBTTagCompound data) {
        super.func_189515_b(data);
        for (int i = 0; i < 9; i++) {
            final NBTTagCompound slot = new NBTTagCompound();
            if (this.types[i] != null) {
                // The type is written as a full item stack compound built by createItemStack.
                slot.func_74782_a("type", this.types[i].createItemStack().func_77955_b(new NBTTagCompound()));
            }
            slot.func_74772_a("amount", this.amounts[i]);
            slot.func_74772_a("stored", this.stored[i]);
            data.func_74782_a("slot" + i, slot);
        }
        return data;
    }
}
