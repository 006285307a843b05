/*
 * Absorbs its wearer's block drops into the worn stack's NBT and ships them in numbered batches to
 * a bound receiver through a transfer API. Each server tick registers the source first, then may
 * check the receiver, claim returned items, and either track the batch in flight or flush stored
 * items as a new one. Each backend call is guarded by an entry in an in-memory set and completes
 * on the main-thread executor, where its callback frees the entry and finds the stack again before
 * writing NBT. Persistent state lives in the stack through MiningAbsorberHelper.
 */
package appeng.items.tools;

import appeng.core.AELog;
import appeng.items.AEBaseItem;

import baubles.api.BaubleType;
import baubles.api.BaublesApi;
import baubles.api.IBauble;

import gg.borealis.megaserver.api.Api;
import gg.borealis.megaserver.api.OperationResult;
import gg.borealis.megaserver.api.transfer.NetworkEndpoint;
import gg.borealis.megaserver.api.transfer.ReturnedItems;
import gg.borealis.megaserver.api.transfer.TransferApi;
import gg.borealis.megaserver.api.transfer.TransferItem;
import gg.borealis.megaserver.api.transfer.TransferRecord;
import gg.borealis.megaserver.api.transfer.TransferState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.IItemHandler;

/**
 * Mining absorber: a wearable bauble that buffers items in its NBT and transfers
 * them to a bound receiver through the mega-server transfer API.
 */
@Optional.Interface(iface = "baubles.api.IBauble", modid = "baubles")
public class ItemMiningAbsorber extends AEBaseItem implements IBauble {

	/**
	 * Counted in calls to isFlushDue, which only happen while no batch is pending; a due flush
	 * that finds the receiver offline or nothing stored still resets the timer, so the next
	 * attempt waits a full interval again.
	 */
	private static final int FLUSH_INTERVAL = 600; // ~30s at 20 TPS

	/**
	 * Checked on every tick after registration, pending batch or not, so returned items are
	 * claimed even while a new batch is in flight.
	 */
	private static final int CLAIM_RETURNS_INTERVAL = 300; // ~15s: return stuck/rejected items to local storage
	/**
	 * This timer advances only while the pending batch has a transferId.
	 */
	private static final int TRANSFER_POLL_INTERVAL = 200; // ~10s: poll backend transfer state (detect completion)
	/**
	 * This timer advances only while the stack holds a receiverId.
	 */
	private static final int RECEIVER_CHECK_INTERVAL = 600; // ~30s: heartbeat endpoint status

	/** Ticks to wait before reconciling. */
	private static final int RECONCILE_GRACE = 60;
	/** Minimum ticks between consecutive reconcile calls. */
	private static final int RECONCILE_INTERVAL = 100;

	// Sources with a network registration in flight.
	private final Set<UUID> pendingSources = new HashSet<>();

	// Sources already registered with the backend.
	private final Set<UUID> registeredSources = new HashSet<>();

	// One claimReturns() chain at a time per source.
	private final Set<UUID> claimingReturns = new HashSet<>();
	// One pollTransferStatus() in-flight per source to detect transfer completion.
	private final Set<UUID> pollingTransferStatus = new HashSet<>();
	// One checkAvailability() in-flight per receiver to keep receiver-online state fresh.
	private final Set<UUID> checkingReceiver = new HashSet<>();
	// One getPendingTransfers() reconciliation in-flight per source.
	private final Set<UUID> reconcilingPending = new HashSet<>();

	public ItemMiningAbsorber() {
		func_77625_d(1);
		func_77627_a(true);
		// Only the server side subscribes to events, so onHarvestDrops never runs in a client-only
		// environment.
		if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			MinecraftForge.EVENT_BUS.register(this);
		}
	}

	@Override
	public String getCreatorModId(ItemStack itemStack) {
		return "borealis_appliedenergistics2";
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		// Right-clicking the item does nothing.
		return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
	}

	@Override
	protected void getCheckedSubItems(final CreativeTabs creativeTab, final NonNullList<ItemStack> itemStacks) {
		itemStacks.add(new ItemStack(this, 1, 0));
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		return super.func_77667_c(stack);
	}

	

	@SideOnly(Side.CLIENT)
	@Override
	protected void addCheckedInformation(ItemStack stack, World world, List<String> lines,
			ITooltipFlag advancedTooltips) {
		// Base tooltip and usage tips
		lines.add(I18n.func_135052_a("item.appliedenergistics2.mining_absorber.desc"));
		lines.add(I18n.func_135052_a("item.appliedenergistics2.mining_absorber.wear_hint"));
		lines.add(I18n.func_135052_a("item.appliedenergistics2.mining_absorber.link_hint"));
		lines.add(""); // blank line separator

		// Binding status
		if (MiningAbsorberHelper.isBound(stack) && MiningAbsorberHelper.isReceiverOnline(stack)) {
			// Linked needs both a receiverId and a last heartbeat that found the receiver online;
			// a bound absorber that is offline or not yet checked shows as unlinked.
			lines.add(I18n
					.func_135052_a("item.appliedenergistics2.mining_absorber.linked"));
		} else {
			lines.add(I18n
					.func_135052_a("item.appliedenergistics2.mining_absorber.unlinked"));
		}

		long storedItems = MiningAbsorberHelper.getStoredItemCount(stack);
		long pendingItems = MiningAbsorberHelper.getPendingItemCount(stack);
		int storedTypes = MiningAbsorberHelper.getStoredTypeCount(stack);
		int pendingTypes = MiningAbsorberHelper.getPendingTypeCount(stack);

		lines.add(I18n.func_135052_a(
				"item.appliedenergistics2.mining_absorber.stored", storedItems, storedTypes));

		// Pending holds the batch being sent, so this line only appears while a transfer is
		// unresolved.
		if (pendingItems > 0) {
			lines.add(I18n.func_135052_a(
					"item.appliedenergistics2.mining_absorber.pending", pendingItems, pendingTypes));
		}

		// Stored and pending both count against the space, eight items per byte, so an unresolved
		// batch still uses capacity.
		lines.add(I18n.func_135052_a(
				"item.appliedenergistics2.mining_absorber.space", MiningAbsorberHelper.getRemainingBytes(stack)));
	}

	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		// Only a slot change replays the equip animation; NBT edits to the same stack don't.
		return slotChanged;
	}

	/**
	 * Choose the bauble slot. Trinkets fit any bauble slot.
	 */
	@Optional.Method(modid = "baubles")
	@Override
	public BaubleType getBaubleType(ItemStack itemStack) {
		return BaubleType.TRINKET;
	}

	@Optional.Method(modid = "baubles")
	@Override
	public void onWornTick(ItemStack absorber, EntityLivingBase entity) {
		// Returns on the client world and for non-player wearers, so every backend call and NBT
		// change is made by the server.
		if (entity.field_70170_p.field_72995_K || !(entity instanceof EntityPlayer)) {
			return;
		}
		onWornTickServer(absorber, (EntityPlayer) entity);
	}

	/**
	 * Each timer runs on the worn stack's NBT; each backend call is guarded by its in-flight set and
	 * hands its result to the matching on...Result method on the main thread.
	 */
	private void onWornTickServer(ItemStack absorber, EntityPlayer player) {
		final TransferApi transfers = Api.get().transfers();
		final Executor mainThread = Api.get().mainThreadExecutor();
		final UUID sourceId = MiningAbsorberHelper.getSourceId(absorber);
		final UUID playerUuid = player.func_110124_au();
		final IItemHandler baubles = BaublesApi.getBaublesHandler(player);
		// Finds the absorber's slot by reference so callbacks can look it up again later; they
		// hold the slot index and ids, never this stack object.
		int slot = 0;
		while (slot < baubles.getSlots() && baubles.getStackInSlot(slot) != absorber) {
			slot++;
		}
		final int baubleSlot = slot;

		// Nothing else runs until the backend knows the source.
		if (!registeredSources.contains(sourceId)) {
			// add returns false while a registration is already in flight, so one call runs per
			// source; every tick returns here until a callback records success.
			if (pendingSources.add(sourceId)) {
				transfers.registerPlayerNetwork(sourceId, playerUuid).whenCompleteAsync(
						(result, err) -> onRegisterPlayerNetworkResult(sourceId, playerUuid, baubleSlot, result, err), mainThread);
			}
			return;
		}

		final UUID receiverId = MiningAbsorberHelper.getReceiverId(absorber);
		// The due check runs before the guard, so the heartbeat timer keeps counting while a check
		// is outstanding; the guard is keyed by receiver, so absorbers of this item bound to one
		// receiver share a single in-flight check.
		if (receiverId != null && MiningAbsorberHelper.isReceiverCheckDue(absorber, RECEIVER_CHECK_INTERVAL)
				&& checkingReceiver.add(receiverId)) {
			transfers.checkAvailability(receiverId).whenCompleteAsync(
					(result, err) -> onReceiverAvailabilityResult(receiverId, playerUuid, baubleSlot, sourceId, result, err),
					mainThread);
		}

		if (MiningAbsorberHelper.isClaimReturnsDue(absorber, CLAIM_RETURNS_INTERVAL) && claimingReturns.add(sourceId)) {
			// Captured now so the callback advances the return sequence from the value this
			// request used.
			final long afterSeq = MiningAbsorberHelper.getLastReturnSequence(absorber);
			transfers.claimReturns(sourceId, afterSeq).whenCompleteAsync(
					(returns, err) -> onClaimReturnsResult(sourceId, playerUuid, baubleSlot, afterSeq, returns, err), mainThread);
		}

		// A pending batch with a transferId is polled; without one, its submit failed, was
		// rejected or got no answer, and it is matched to backend records by sequence instead.
		if (MiningAbsorberHelper.hasPendingTransfer(absorber)) {
			final UUID transferId = MiningAbsorberHelper.getTransferId(absorber);
			if (transferId != null) {
				if (MiningAbsorberHelper.isTransferPollDue(absorber, TRANSFER_POLL_INTERVAL)
						&& pollingTransferStatus.add(sourceId)) {
					transfers.getPendingTransfers(sourceId).whenCompleteAsync(
							(records, err) -> onPollTransferStatusResult(sourceId, playerUuid, baubleSlot, transferId, records, err),
							mainThread);
				}
			} else if (MiningAbsorberHelper.isReconcileDue(absorber, RECONCILE_GRACE, RECONCILE_INTERVAL)
					&& reconcilingPending.add(sourceId)) {
				// This is the seq the unconfirmed batch was submitted under, since seq only
				// changes in moveStoredToPending, which runs only when nothing is pending.
				final long seq = MiningAbsorberHelper.getSequence(absorber);
				transfers.getPendingTransfers(sourceId).whenCompleteAsync(
						(records, err) -> onReconcilePendingResult(sourceId, playerUuid, baubleSlot, seq, transfers, records, err),
						mainThread);
			}
		} else if (MiningAbsorberHelper.isFlushDue(absorber, FLUSH_INTERVAL) && MiningAbsorberHelper.isReceiverOnline(absorber)
				&& MiningAbsorberHelper.getStoredTypeCount(absorber) > 0) {
			// One batch at a time: stored becomes pending under the next seq.
			final long seq = MiningAbsorberHelper.moveStoredToPending(absorber);
			// The stored list is now the pending list, so the copies read below are exactly this
			// batch; pending stays in NBT until the transfer resolves.
			final List<TransferItem> items = new ArrayList<>();
			for (ItemStack stack : MiningAbsorberHelper.extractAllPending(absorber)) {
				items.add(itemStackToTransferItem(stack));
			}
			// The seq lets reconciliation find this batch among backend records if the reply is
			// lost.
			transfers.submitTransfer(sourceId, receiverId, items, seq).whenCompleteAsync(
					(result, err) -> onFlushToReceiverResult(playerUuid, baubleSlot, sourceId, seq, result, err), mainThread);
		}
	}

	/**
	 * Callbacks run after an async gap, so the player is looked up again by UUID and the slot must
	 * still hold this item with the same sourceId; null means offline, moved or replaced, and
	 * callers then skip all NBT writes.
	 */
	private ItemStack findAbsorber(UUID playerUuid, int baubleSlot, UUID sourceId) {
		EntityPlayer player = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al()
				.func_177451_a(playerUuid);
		if (player == null) {
			return null;
		}
		ItemStack stack = BaublesApi.getBaublesHandler(player).getStackInSlot(baubleSlot);
		return stack.func_77973_b() == this && sourceId.equals(MiningAbsorberHelper.getSourceId(stack)) ? stack : null;
	}

	/**
	 * Each worn absorber takes what fits, so a later absorber only sees what earlier ones left; a
	 * drop leaves the list only when fully absorbed, while a partly absorbed one stays with its
	 * reduced count. Binding isn't checked, so unbound absorbers collect too.
	 */
	@SubscribeEvent
	public void onHarvestDrops(BlockEvent.HarvestDropsEvent event) {
		EntityPlayer player = event.getHarvester();
		if (player == null) {
			return;
		}
		IItemHandler baubles = BaublesApi.getBaublesHandler(player);
		for (int slot = 0; slot < baubles.getSlots(); slot++) {
			ItemStack absorber = baubles.getStackInSlot(slot);
			if (absorber.func_77973_b() == this) {
				event.getDrops().removeIf(drop -> MiningAbsorberHelper.insertItem(absorber, drop));
			}
		}
	}

	/**
	 * The tag's byte Count is forced to 1 and the real size travels as a separate count, so counts
	 * above a byte's range survive; for example 300 cobblestone become a tag with Count 1 plus
	 * count 300.
	 */
	public static TransferItem itemStackToTransferItem(ItemStack stack) {
		NBTTagCompound tag = stack.func_77955_b(new NBTTagCompound());
		tag.func_74774_a("Count", (byte) 1);
		return new TransferItem(tag, stack.func_190916_E());
	}

	/**
	 * Reverses itemStackToTransferItem: the stack is rebuilt from the tag and then resized to the
	 * carried count.
	 */
	public static ItemStack transferItemToItemStack(TransferItem item) {
		ItemStack stack = new ItemStack(item.getStack());
		stack.func_190920_e(item.getCount());
		return stack;
	}



	/**
	 * Settles a batch whose submit outcome is unknown: a backend record with the same sequence
	 * supplies the transferId, an empty pending list is simply cleared, and otherwise the same
	 * items are resubmitted under the same sequence. Any failure leaves transferId null so the
	 * tick reconciles again after RECONCILE_INTERVAL.
	 */
	private void onReconcilePendingResult(final UUID sourceId, final UUID playerUuid, final int baubleSlot,
			final long seq, final TransferApi transfers, List records, Throwable err) {
		// Freed before any early return so a later due reconcile can start again.
		reconcilingPending.remove(sourceId);

		ItemStack current = findAbsorber(playerUuid, baubleSlot, sourceId);
		if (current == null) {
			AELog.warn("[MiningAbsorber] reconcile callback: player offline or absorber removed");
			return;
		}

		if (err != null) {
			AELog.warn("[MiningAbsorber] reconcile: getPendingTransfers failed: %s — will retry",
					err.getMessage());
			return;
		}

		// Look for our seq in the backend's pending list
		TransferRecord found = null;
		if (records != null) {
			for (TransferRecord r : (List<TransferRecord>) records) {
				if (r.getSourceSequence() == seq) {
					found = r;
					break;
				}
			}
		}

		// Adopting the transferId moves the tick from reconciling to polling this batch.
		if (found != null) {
			// Backend has this seq → adopt the transferId
			AELog.debug(
					"[MiningAbsorber] reconcile: backend has seq=%d (state=%s, transferId=%s) — adopting",
					seq, found.getState(), found.getTransferId());
			MiningAbsorberHelper.setTransferId(current, found.getTransferId());
			return;
		}

		// Backend has no record.
		List<ItemStack> pending = MiningAbsorberHelper.extractAllPending(current);

		// Nothing left to send, so dropping the pending flag lets the next flush start.
		if (pending.isEmpty()) {
			AELog.debug(
					"[MiningAbsorber] reconcile: no backend record AND pending is empty — clearing pending flag");
			MiningAbsorberHelper.clearPending(current);
			return;
		}

		// We still have items and no backend record → resubmit with the same seq.
		UUID receiverId = MiningAbsorberHelper.getReceiverId(current);
		// The pending state is kept, so the next due reconcile tries again.
		if (receiverId == null) {
			AELog.warn(
					"[MiningAbsorber] reconcile: no receiverId, cannot resubmit (seq=%d)", seq);
			return;
		}

		List<TransferItem> items = new ArrayList<>();
		for (ItemStack stack : pending) {
			items.add(itemStackToTransferItem(stack));
		}

		AELog.debug(
				"[MiningAbsorber] reconcile: no backend record for seq=%d — resubmitting with same seq", seq);

		// Reusing seq keeps the batch under the number a backend record would carry, so a later
		// reconcile can still match it.
		transfers.submitTransfer(sourceId, receiverId, items, seq).whenCompleteAsync((result, error) -> {
			ItemStack absorberNow = findAbsorber(playerUuid, baubleSlot, sourceId);
			if (absorberNow == null) {
				return;
			}
			// Both failure paths leave transferId unset, so reconciling continues on the next due
			// tick.
			if (error != null) {
				AELog.warn(
						"[MiningAbsorber] reconcile resubmit (seq=%d) failed: %s — will retry",
						seq, error.getMessage());
			} else if (!result.isOk()) {
				AELog.warn(
						"[MiningAbsorber] reconcile resubmit (seq=%d) rejected: %s — will retry",
						seq, result.getError().orElse(null));
			} else {
				UUID newTransferId = result.getValue().orElse(null);
				AELog.debug(
						"[MiningAbsorber] reconcile resubmit (seq=%d) ok transferId=%s", seq,
						newTransferId);
				MiningAbsorberHelper.setTransferId(absorberNow, newTransferId);
			}
		}, Api.get().mainThreadExecutor());
	}

	/**
	 * Keeps the cached online flag current: any exception or failed result counts as offline, and
	 * online means the endpoint reports at least one handler.
	 */
	private void onReceiverAvailabilityResult(final UUID receiverId, final UUID playerUuid, final int baubleSlot,
			final UUID sourceId, OperationResult result, Throwable err) {
		checkingReceiver.remove(receiverId);

		ItemStack current = findAbsorber(playerUuid, baubleSlot, sourceId);
		if (current == null)
			return;

		if (err != null || !result.isOk()) {
			// Treat any error as offline.
			if (MiningAbsorberHelper.isReceiverOnline(current)) {
				AELog.debug("[MiningAbsorber] receiver %s is now offline (error)", receiverId);
			}
			MiningAbsorberHelper.setReceiverOnline(current, false);
			return;
		}

		NetworkEndpoint endpoint = (NetworkEndpoint) result.getValue().orElse(null);
		boolean online = endpoint != null && endpoint.getHandlerCount() > 0;

		// Only a change of state is logged; the flag itself is written every time.
		if (online != MiningAbsorberHelper.isReceiverOnline(current)) {
			AELog.debug("[MiningAbsorber] receiver %s is now %s (handlerCount=%d)", receiverId,
					online ? "online" : "offline", endpoint != null ? endpoint.getHandlerCount() : 0);
		}

		MiningAbsorberHelper.setReceiverOnline(current, online);
	}

	/**
	 * Decides from the backend's pending list whether the polled batch is finished: absent means
	 * it left the list, RETURNING or RETURNED means its items come back through claimReturns, and
	 * any other state keeps it pending for the next poll.
	 */
	private void onPollTransferStatusResult(final UUID sourceId, final UUID playerUuid, final int baubleSlot,
			final UUID transferId, List records, Throwable err) {
		pollingTransferStatus.remove(sourceId);

		// An exception returns before the stack lookup, leaving pending untouched until the next
		// due poll.
		if (err != null) {
			AELog.warn("[MiningAbsorber] pollTransferStatus failed: %s", err.getMessage());
			return;
		}

		ItemStack current = findAbsorber(playerUuid, baubleSlot, sourceId);
		if (current == null)
			return;

		// Find our transferId in the returned records
		TransferState state = null;
		if (records != null) {
			for (TransferRecord r : (List<TransferRecord>) records) {
				if (transferId.equals(r.getTransferId())) {
					state = r.getState();
					break;
				}
			}
		}

		if (state == null) {
			// Transfer no longer in pending list → COMPLETED or ROLLED_BACK.
			// Either way, clear our pending field so we can buffer + flush again.
			AELog.debug("[MiningAbsorber] transfer %s completed or rolled back, clearing pending",
					transferId);
			// Clearing pending drops the batch's items from NBT and lets the flush branch run
			// again.
			MiningAbsorberHelper.clearPending(current);
			return;
		}

		if (state == TransferState.RETURNING || state == TransferState.RETURNED) {
			// Items are returning → clear pending, claimReturns will handle them.
			AELog.debug("[MiningAbsorber] transfer %s is %s, clearing pending", transferId, state);
			MiningAbsorberHelper.clearPending(current);
		}

		// Otherwise the transfer is still in flight → keep polling.
	}

	/**
	 * Puts returned items back into stored and advances lastReturnSeq to the highest
	 * returnSequence seen, so the next claim asks only for newer returns. For example, afterSeq 4
	 * with returns numbered 5 and 7 stores 7.
	 */
	private void onClaimReturnsResult(final UUID sourceId, final UUID playerUuid, final int baubleSlot,
			long afterSeq, List returns, Throwable err) {
		claimingReturns.remove(sourceId);

		if (err != null) {
			AELog.warn("[MiningAbsorber] claimReturns failed: %s", err.getMessage());
			return;
		}

		// An empty answer leaves lastReturnSeq unchanged and skips the stack lookup.
		if (returns == null || returns.isEmpty()) {
			return;
		}

		ItemStack current = findAbsorber(playerUuid, baubleSlot, sourceId);
		if (current == null) {
			AELog.warn("[MiningAbsorber] claimReturns callback: player offline or absorber removed");
			return;
		}

		AELog.debug("[MiningAbsorber] claimReturns: got %d returns for source=%s (afterSeq=%d)",
				returns.size(), sourceId, afterSeq);

		// ReturnedItems carries its own returnSequence; track the highest.
		long newAfterSeq = afterSeq;
		UUID currentTransferId = MiningAbsorberHelper.getTransferId(current);
		boolean hasReturnsForCurrentTransfer = false;

		for (ReturnedItems ri : (List<ReturnedItems>) returns) {
			AELog.debug("[MiningAbsorber]   return transferId=%s, returnSeq=%d, %d items",
					ri.getTransferId(), ri.getReturnSequence(), ri.getItems().size());
			for (TransferItem item : ri.getItems()) {
				// forceInjectItem ignores the byte and type limits, so returned items are never
				// refused even when the absorber is full.
				MiningAbsorberHelper.forceInjectItem(current, transferItemToItemStack(item));
			}
			newAfterSeq = Math.max(newAfterSeq, ri.getReturnSequence());

			// If this return carries our in-flight transferId, the transfer has resolved:
			// its items are now in stored, so pending is cleared below.
			if (currentTransferId != null && currentTransferId.equals(ri.getTransferId())) {
				hasReturnsForCurrentTransfer = true;
			}
		}

		AELog.debug("[MiningAbsorber] claimReturns done: setting lastReturnSeq=%d (was %d), stored now has %d types",
				newAfterSeq, afterSeq, MiningAbsorberHelper.getStoredTypeCount(current));
		MiningAbsorberHelper.setLastReturnSequence(current, newAfterSeq);

		// Clearing pending here lets the flush branch resume without waiting for a poll to see the
		// state change.
		if (hasReturnsForCurrentTransfer) {
			AELog.debug("[MiningAbsorber] claimReturns: resolved our in-flight transfer %s — clearing pending",
					currentTransferId);
			MiningAbsorberHelper.clearPending(current);
		}
	}

	/**
	 * Handles the result of a batch submission and records the transferId on
	 * success. On failure the items stay pending for reconciliation.
	 */
	private void onFlushToReceiverResult(final UUID playerUuid, final int baubleSlot, final UUID sourceId, long seq,
			OperationResult result, Throwable err) {
		ItemStack current = findAbsorber(playerUuid, baubleSlot, sourceId);
		if (current == null) {
			// Player logged out or absorber moved between submit and callback.
			AELog.warn(
					"[MiningAbsorber] submit callback: player offline or absorber removed (seq=%d)", seq);
			return;
		}

		if (err != null) {
			// We don't know whether the backend applied the batch, so the items
			// are kept as pending and left to the reconcile logic.
			AELog.warn("[MiningAbsorber] transfer failed (seq=%d): %s — will reconcile", seq,
					err.getMessage());
			// transferId intentionally NOT set: null signals reconcile mode.
			return;
		}

		if (!result.isOk()) {
			// Rejected by the backend; keep items pending and let reconcile handle it.
			AELog.warn("[MiningAbsorber] transfer rejected (seq=%d): %s — will reconcile", seq,
					result.getError().orElse(null));
			return;
		}

		// An ok result with no value stores no transferId, which the tick then handles like a
		// failed submit by reconciling.
		UUID transferId = (UUID) result.getValue().orElse(null);
		AELog.debug("[MiningAbsorber] transfer submitted (seq=%d) transferId=%s", seq, transferId);
		MiningAbsorberHelper.setTransferId(current, transferId);
	}

	/**
	 * Marks the source registered once the call completes without an exception and the absorber is
	 * still in its slot; registeredSources is held in memory only, not in NBT.
	 */
	private void onRegisterPlayerNetworkResult(final UUID sourceId, final UUID playerUuid, final int baubleSlot,
			OperationResult result, Throwable err) {
		pendingSources.remove(sourceId);

		// On an exception nothing is recorded and the next tick registers again.
		if (err != null) {
			AELog.warn("[MiningAbsorber] registerPlayerNetwork failed for source=%s: %s", sourceId,
					err.getMessage());
			return;
		}

		ItemStack current = findAbsorber(playerUuid, baubleSlot, sourceId);
		if (current == null)
			return;

		registeredSources.add(sourceId);
	}
}
