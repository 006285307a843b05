/*
 * Takes item deliveries from an external transfer API and inserts them into the ME item storage,
 * keeping whatever does not fit in an overflow list that the grid ticker retries every 20 ticks.
 * Registration has two steps: registerNetwork asynchronously registers the block network under the
 * network id and owner id, and only on success does onNetworkRegistered register this tile as the
 * delivery handler, which also requires the node to be active. Removal, chunk unload and loss of
 * activity take the handler down again. Repeat deliveries are recognised by transfer id for
 * DELIVERY_EXPIRY_TICKS. The sequence counter, overflow list and processed list are saved to NBT.
 */
package appeng.tile.misc;

import appeng.api.networking.IGridNode;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.AEApi;
import appeng.api.networking.energy.IEnergyGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.channels.IItemStorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.core.AELog;
import appeng.items.tools.ItemMiningAbsorber;
import appeng.me.GridAccessException;
import appeng.me.helpers.MachineSource;
import appeng.util.Platform;
import appeng.util.item.AEItemStack;

import gg.borealis.megaserver.api.Api;
import gg.borealis.megaserver.api.OperationResult;
import gg.borealis.megaserver.api.transfer.TransferCheckpointProvider;
import gg.borealis.megaserver.api.transfer.TransferItem;

import java.util.List;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.Optional;

/**
 * Tile entity for the Mining Receiver block.
 *
 * <p>NBT persistence keeps the sequence counter, the overflow buffer and the processed deliveries.</p>
 */
@Optional.Interface(iface = "gg.borealis.megaserver.api.transfer.TransferCheckpointProvider",
		modid = "megaserver",
		striprefs = true)
public class TileMiningReceiver extends TileMiningReceiverBase
		implements TransferCheckpointProvider, IGridTickable {

	// ------------------------------------------------------------------ //
	//  NBT                                                                  //
	// ------------------------------------------------------------------ //

	private static final String TAG_SEQUENCE = "seq";
	/**
	 * Incremented once per newly accepted delivery and saved under TAG_SEQUENCE.
	 */
	private long sequence;
	private static final String TAG_OVERFLOW = "overflow";
	/**
	 * Cap on overflow entries. onDelivery refuses a batch when the current entries plus the batch
	 * size could exceed it; for example, 120 entries plus 8 items gives 128, so the batch is
	 * refused.
	 */
	private static final int MAX_OVERFLOW_TYPES = 127;
	private static final String TAG_PROCESSED_DELIVERIES = "processedDeliveries";
	/**
	 * How long, in func_82737_E ticks, a processed transfer id is remembered for duplicate
	 * detection.
	 */
	private static final long DELIVERY_EXPIRY_TICKS = 24_000L;

	/**
	 * Each entry is an item-stack compound whose int "count" holds the real amount still waiting.
	 */
	private final NBTTagList overflowBuffer = new NBTTagList();
	private boolean networkRegistered = false;
	/**
	 * True while an asynchronous registration is pending, so onReady and onOwnerSet do not start a
	 * second one.
	 */
	private boolean networkRegistering = false;
	private boolean handlerRegistered = false;
	private final MachineSource mySrc = new MachineSource(this);
	/**
	 * Compounds holding "id" (the transfer UUID as a string) and "time" (the tick it was
	 * processed).
	 */
	private final NBTTagList processedDeliveries = new NBTTagList();

	@Override
	public int getOverflowTypeCount() {
		return overflowBuffer.func_74745_c();
	}

	@Override
	public boolean isDeliveryEndpointReady() {
		return networkRegistered && handlerRegistered;
	}

	@Override
	public boolean isDeliveryEndpointRegistering() {
		return networkRegistering;
	}

	@Override
	protected void onOwnerSet() {
		// Network registration needs ownerId, so an owner assigned after onReady triggers it here.
		if (field_145850_b == null || field_145850_b.field_72995_K) return;
		registerNetwork();
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		sequence = data.func_74763_f(TAG_SEQUENCE);

		NBTTagList overflow = data.func_150295_c(TAG_OVERFLOW, Constants.NBT.TAG_COMPOUND);
		while (overflowBuffer.func_74745_c() > 0) overflowBuffer.func_74744_a(0);
		for (int i = 0; i < overflow.func_74745_c(); i++) {
			overflowBuffer.func_74742_a(overflow.func_150305_b(i).func_74737_b());
		}

		// Processed deliveries
		NBTTagList deliveries = data.func_150295_c(TAG_PROCESSED_DELIVERIES, Constants.NBT.TAG_COMPOUND);
		while (processedDeliveries.func_74745_c() > 0) processedDeliveries.func_74744_a(0);
		for (int i = 0; i < deliveries.func_74745_c(); i++) {
			processedDeliveries.func_74742_a(deliveries.func_150305_b(i).func_74737_b());
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound data) {
		super.func_189515_b(data);
		data.func_74772_a(TAG_SEQUENCE, sequence);
		data.func_74782_a(TAG_OVERFLOW, overflowBuffer.func_74737_b());
		data.func_74782_a(TAG_PROCESSED_DELIVERIES, processedDeliveries.func_74737_b());
		return data;
	}

	// ------------------------------------------------------------------ //
	//  Lifecycle                                                            //
	// ------------------------------------------------------------------ //

	@Override
	public void onReady() {
		// The parent's onReady updates the active state first; any handler registration it
		// triggers does nothing until the network is registered.
		super.onReady();
		if (field_145850_b == null || field_145850_b.field_72995_K) return;
		registerNetwork();
	}

	@Override
	public void func_145843_s() {
		if (field_145850_b != null && !field_145850_b.field_72995_K) {
			// The handler is dropped before the network.
			unregisterHandler();
			unregisterNetwork();
		}
		super.func_145843_s();
	}

	@Override
	public void onChunkUnload() {
		if (field_145850_b != null && !field_145850_b.field_72995_K) {
			unregisterHandler();
			unregisterNetwork();
		}
		super.onChunkUnload();
	}

	@Override
	protected void onActiveStateChanged() {
		// The else belongs to the inner if, so activity changes are acted on only when
		// field_72995_K is false.
		if (!field_145850_b.field_72995_K) if (active) registerHandler();
		else unregisterHandler();
	}

	@Override
	public TickingRequest getTickingRequest(IGridNode node) {
		// Fixed 20-tick interval, awake from the start and alertable; with min equal to max, the
		// SLOWER result keeps it at 20.
		return new TickingRequest(20, 20, false, true);
	}

	@Override
	public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
		try {
			IMEMonitor<IAEItemStack> inv = getProxy().getStorage()
					.getInventory(AEApi.instance().storage().getStorageChannel(IItemStorageChannel.class));
			// Walks backwards so removing index i does not shift the entries still to be visited.
			for (int i = overflowBuffer.func_74745_c() - 1; i >= 0; i--) {
				IAEItemStack left = Platform.poweredInsert(getProxy().getEnergy(), inv, overflowStack(overflowBuffer.func_150305_b(i)), mySrc);
				if (left == null) {
					overflowBuffer.func_74744_a(i);
				} else {
					// Partly inserted entries keep only what was not accepted.
					overflowBuffer.func_150305_b(i).func_74768_a("count", (int) left.getStackSize());
				}
			}
			// Marked dirty on every pass that reaches the network, even when nothing changed.
			func_70296_d();
		} catch (GridAccessException e) {
			// no network to put the overflow into yet
		}
		return TickRateModulation.SLOWER;
	}

	private void registerNetwork() {
		// Nothing happens without an owner, or while registration is done or pending.
		if (ownerId == null || networkRegistered || networkRegistering) {
			return;
		}
		networkRegistering = true;
		// The completion runs on the main-thread executor, so the flags are only touched on the
		// main thread.
		Api.get().transfers().registerBlockNetwork(getNetworkId(), ownerId)
				.whenCompleteAsync(this::onNetworkRegistered, Api.get().mainThreadExecutor());
	}

	private void unregisterNetwork() {
		if (networkRegistered) {
			// Cleared before the asynchronous call; the result of that call is only logged.
			networkRegistered = false;
			Api.get().transfers().unregisterBlockNetwork(getNetworkId())
					.whenCompleteAsync(TileMiningReceiver::onNetworkUnregistered, Api.get().mainThreadExecutor());
		}
	}

	// The handler takes deliveries only while the network is registered and the node is active.
	private void registerHandler() {
		if (networkRegistered && active && !handlerRegistered) {
			handlerRegistered = true;
			Api.get().transfers().registerDeliveryHandler(getNetworkId(), this);
		}
	}

	private void unregisterHandler() {
		if (handlerRegistered) {
			handlerRegistered = false;
			Api.get().transfers().unregisterDeliveryHandler(getNetworkId(), this);
		}
	}

	/**
	 * Puts a delivered batch into the network's item storage; what does not fit waits in the overflow
	 * buffer. A batch the buffer might not hold is refused, and a transfer already processed within the
	 * expiry is not taken twice.
	 */
	@Override
	public boolean onDelivery(UUID transferId, List<TransferItem> items) {
		// Scans newest to oldest, dropping entries older than the expiry as it goes. A known id
		// returns true so the sender treats the repeat as done.
		long now = field_145850_b.func_82737_E();
		for (int i = processedDeliveries.func_74745_c() - 1; i >= 0; i--) {
			NBTTagCompound done = processedDeliveries.func_150305_b(i);
			if (done.func_74763_f("time") + DELIVERY_EXPIRY_TICKS < now) {
				processedDeliveries.func_74744_a(i);
			} else if (transferId.toString().equals(done.func_74779_i("id"))) {
				return true;
			}
		}
		// Assumes the worst case, where every item becomes a new overflow entry.
		if (overflowBuffer.func_74745_c() + items.size() > MAX_OVERFLOW_TYPES) {
			return false;
		}
		try {
			IMEMonitor<IAEItemStack> inv = getProxy().getStorage()
					.getInventory(AEApi.instance().storage().getStorageChannel(IItemStorageChannel.class));
			IEnergyGrid energy = getProxy().getEnergy();
			for (TransferItem item : items) {
				IAEItemStack left = Platform.poweredInsert(energy, inv,
						AEItemStack.fromItemStack(ItemMiningAbsorber.transferItemToItemStack(item)), mySrc);
				if (left != null) {
					addOverflow(left);
				}
			}
		} catch (GridAccessException e) {
			// A failed grid access returns before the id is recorded, so a later retry is not
			// taken for a duplicate.
			return false;
		}
		// Recorded only after every item has been inserted or buffered.
		NBTTagCompound done = new NBTTagCompound();
		done.func_74778_a("id", transferId.toString());
		done.func_74772_a("time", now);
		processedDeliveries.func_74742_a(done);
		sequence++;
		func_70296_d();
		return true;
	}

	/**
	 * When an entry's stack equals left, its count grows by left's size; otherwise left's item
	 * data is appended as a new entry with its own count.
	 */
	private void addOverflow(IAEItemStack left) {
		for (int i = 0; i < overflowBuffer.func_74745_c(); i++) {
			NBTTagCompound entry = overflowBuffer.func_150305_b(i);
			if (left.equals(overflowStack(entry))) {
				entry.func_74768_a("count", entry.func_74762_e("count") + (int) left.getStackSize());
				return;
			}
		}
		NBTTagCompound entry = left.createItemStack().func_77955_b(new NBTTagCompound());
		entry.func_74768_a("count", (int) left.getStackSize());
		overflowBuffer.func_74742_a(entry);
	}

	private static IAEItemStack overflowStack(NBTTagCompound entry) {
		// The "count" value overrides the size read from the compound, since it is kept up to date
		// separately.
		ItemStack stack = new ItemStack(entry);
		stack.func_190920_e(entry.func_74762_e("count"));
		return AEItemStack.fromItemStack(stack);
	}

	// Completion callback for unregistering the block network.
	private static void onNetworkUnregistered(OperationResult result, Throwable error) {
		if (error != null) {
			AELog.error("[MiningReceiver] unregisterNetwork failed: %s", error.getMessage());
		}
	}

	// Completion callback for registering the block network; hooks up the handler on success.
	private void onNetworkRegistered(OperationResult result, Throwable error) {
		// Cleared on both outcomes, so a failed attempt can be retried by a later onReady or
		// onOwnerSet.
		networkRegistering = false;
		if (error != null) {
			AELog.error("[MiningReceiver] registerBlockNetwork failed: %s", error.getMessage());
		} else {
			AELog.debug("[MiningReceiver] registerBlockNetwork succeeded");
			networkRegistered = true;
			registerHandler();
		}
	}
}
