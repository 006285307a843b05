/*
 * Keeps an absorber's whole state in its own NBT: two item lists, stored and pending, whose
 * entries hold an item tag plus an int count, along with ids, sequence numbers and tick timers.
 * Items enter stored through insertItem, within the byte and type limits, or forceInjectItem,
 * without them; moveStoredToPending turns stored into one numbered batch, and clearPending
 * discards it once resolved. Each isDue call advances one timer, so timers count calls rather than
 * world time.
 */
package appeng.items.tools;

import appeng.util.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.Constants;

/**
 * Utility class for mining absorber NBT storage.
 * <p>
 * NBT layout:
 * {@code
 * {
 *   stored:         [{..., count: int}, ...],
 *   pending:        [{..., count: int}, ...],
 *   sourceId:       source identifier,
 *   receiverId:     UUID string,
 *   receiverOnline: boolean (heartbeat result),
 *   seq:            submit sequence,
 *   lastReturnSeq:  claimReturns sequence,
 *   transferId:     in-flight transfer tracking,
 * }
 * }
 * <p>
 * Capacity limits:
 * <ul>
 * <li>127 distinct item types</li>
 * <li>1,000,000 bytes per absorber (8 items per byte)</li>
 * </ul>
 */
public final class MiningAbsorberHelper {

	/**
	 * Checked against stored plus pending types only when the incoming item has no stored entry
	 * yet.
	 */
	private static final int MAX_TYPES = 127;
	private static final int MAX_BYTES = 1000000; // bytes per absorber
	/**
	 * Bytes are derived per list from its total item count, rounded up: 17 items take 3 bytes.
	 */
	private static final int ITEMS_PER_BYTE = 8; // Eight items per byte slot

	// --- NBT keys (all under the absorber's own tag, no root key) ---
	private static final String TAG_STORED = "stored";
	private static final String TAG_PENDING = "pending";
	private static final String TAG_SOURCE_ID = "sourceId";
	private static final String TAG_RECEIVER_ID = "receiverId";
	private static final String TAG_OWNER_ID = "ownerId";
	private static final String TAG_SEQUENCE = "seq";
	private static final String TAG_PENDING_TRANSFER = "pendingTransfer";
	private static final String TAG_FLUSH_TIMER = "flushTimer";
	private static final String TAG_LAST_RETURN_SEQ = "lastReturnSeq";
	private static final String TAG_CLAIM_RETURNS_TIMER = "claimReturnsTimer";
	private static final String TAG_TRANSFER_ID = "transferId";
	private static final String TAG_TRANSFER_POLL_TIMER = "transferPollTimer";
	// Cached result of the last heartbeat call.
	private static final String TAG_RECEIVER_ONLINE = "receiverOnline";
	private static final String TAG_RECEIVER_CHECK_TIMER = "receiverCheckTimer";
	// Dimension and coordinates of the bound receiver.
	private static final String TAG_RECEIVER_DIM = "receiverDim";
	private static final String TAG_RECEIVER_X = "receiverX";
	private static final String TAG_RECEIVER_Y = "receiverY";
	private static final String TAG_RECEIVER_Z = "receiverZ";
	private static final String TAG_RECONCILE_TIMER = "reconcileTimer";

	private MiningAbsorberHelper() {
	}

	// --- NBT accessors ---

	public static NBTTagCompound getTag(ItemStack absorber) {
		return Platform.openNbtData(absorber);
	}

	public static UUID getReceiverId(ItemStack absorber) {
		NBTTagCompound tag = getTag(absorber);
		if (!tag.func_74764_b(TAG_RECEIVER_ID)) {
			return null;
		}
		// A malformed string makes UUID.fromString throw.
		return UUID.fromString(tag.func_74779_i(TAG_RECEIVER_ID));
	}

	public static boolean isReceiverOnline(ItemStack absorber) {
		// A missing key reads as false, so a receiver counts as offline until a heartbeat says
		// otherwise.
		return getTag(absorber).func_74767_n(TAG_RECEIVER_ONLINE);
	}

	public static int getStoredTypeCount(ItemStack absorber) {
		return countTypes(getTag(absorber).func_150295_c(TAG_STORED, Constants.NBT.TAG_COMPOUND));
	}

	public static int getPendingTypeCount(ItemStack absorber) {
		return countTypes(getTag(absorber).func_150295_c(TAG_PENDING, Constants.NBT.TAG_COMPOUND));
	}

	/**
	 * Total bytes used (stored + pending). Each item occupies 1 byte per 8 units
	 * (rounded up).
	 */
	public static long getUsedBytes(ItemStack absorber) {
		// Rounding is done per list, so 10 stored and 8 pending items use 2 + 1 = 3 bytes.
		NBTTagCompound tag = getTag(absorber);
		long bytes = computeBytes(tag.func_150295_c(TAG_STORED, Constants.NBT.TAG_COMPOUND));
		bytes += computeBytes(tag.func_150295_c(TAG_PENDING, Constants.NBT.TAG_COMPOUND));
		return bytes;
	}

	/** Remaining capacity in bytes. */
	public static long getRemainingBytes(ItemStack absorber) {
		// Clamped at zero, since forceInjectItem can push usage past MAX_BYTES.
		return Math.max(0, MAX_BYTES - getUsedBytes(absorber));
	}

	public static long getStoredItemCount(ItemStack absorber) {
		return countItems(getTag(absorber).func_150295_c(TAG_STORED, Constants.NBT.TAG_COMPOUND));
	}

	public static long getPendingItemCount(ItemStack absorber) {
		return countItems(getTag(absorber).func_150295_c(TAG_PENDING, Constants.NBT.TAG_COMPOUND));
	}

	public static boolean isBound(ItemStack absorber) {
		return getReceiverId(absorber) != null;
	}

	public static UUID getSourceId(ItemStack absorber) {
		NBTTagCompound tag = getTag(absorber);
		// A random id is created and saved on first read, so later reads, including callback
		// lookups, see the same value.
		if (!tag.func_74764_b(TAG_SOURCE_ID)) {
			tag.func_74778_a(TAG_SOURCE_ID, UUID.randomUUID().toString());
		}
		return UUID.fromString(tag.func_74779_i(TAG_SOURCE_ID));
	}

	/** Binds the absorber to a receiver; damage 1 selects the bound model. */
	public static void bind(ItemStack absorber, UUID receiverId, UUID ownerId, BlockPos pos) {
		NBTTagCompound tag = getTag(absorber);
		tag.func_74778_a(TAG_RECEIVER_ID, receiverId.toString());
		if (ownerId != null) {
			tag.func_74778_a(TAG_OWNER_ID, ownerId.toString());
		}
		tag.func_74768_a(TAG_RECEIVER_X, pos.func_177958_n());
		tag.func_74768_a(TAG_RECEIVER_Y, pos.func_177956_o());
		tag.func_74768_a(TAG_RECEIVER_Z, pos.func_177952_p());
		// Removing the online flag makes the new binding read as offline until the next heartbeat.
		tag.func_82580_o(TAG_RECEIVER_ONLINE);
		// Damage 1 is the value MiningAbsorberRendering maps to the bound model.
		absorber.func_77964_b(1);
	}

	public static void setReceiverOnline(ItemStack absorber, boolean online) {
		getTag(absorber).func_74757_a(TAG_RECEIVER_ONLINE, online);
	}

	public static UUID getTransferId(ItemStack absorber) {
		NBTTagCompound tag = getTag(absorber);
		return tag.func_74764_b(TAG_TRANSFER_ID) ? UUID.fromString(tag.func_74779_i(TAG_TRANSFER_ID)) : null;
	}

	public static void setTransferId(ItemStack absorber, UUID transferId) {
		// Null removes the key, which the tick reads as a pending batch still needing
		// reconciliation.
		if (transferId == null) {
			getTag(absorber).func_82580_o(TAG_TRANSFER_ID);
		} else {
			getTag(absorber).func_74778_a(TAG_TRANSFER_ID, transferId.toString());
		}
	}

	public static long getLastReturnSequence(ItemStack absorber) {
		return getTag(absorber).func_74763_f(TAG_LAST_RETURN_SEQ);
	}

	public static void setLastReturnSequence(ItemStack absorber, long seq) {
		getTag(absorber).func_74772_a(TAG_LAST_RETURN_SEQ, seq);
	}

	public static boolean hasPendingTransfer(ItemStack absorber) {
		return getTag(absorber).func_74767_n(TAG_PENDING_TRANSFER);
	}

	public static long getSequence(ItemStack absorber) {
		return getTag(absorber).func_74763_f(TAG_SEQUENCE);
	}

	/** Moves everything stored into pending as one batch with the next sequence, and returns it. */
	public static long moveStoredToPending(ItemStack absorber) {
		NBTTagCompound tag = getTag(absorber);
		// Replaces any previous pending list wholesale; callers only reach this when no batch is
		// pending.
		tag.func_74782_a(TAG_PENDING, tag.func_150295_c(TAG_STORED, Constants.NBT.TAG_COMPOUND));
		tag.func_82580_o(TAG_STORED);
		tag.func_82580_o(TAG_TRANSFER_ID);
		tag.func_74757_a(TAG_PENDING_TRANSFER, true);
		// Resetting the reconcile timer makes its grace period count from this batch.
		tag.func_74768_a(TAG_RECONCILE_TIMER, 0);
		// seq defaults to 0, so the first batch is numbered 1.
		tag.func_74772_a(TAG_SEQUENCE, getSequence(absorber) + 1);
		return getSequence(absorber);
	}

	/**
	 * Builds stack copies from the pending entries without removing them; each copy gets its size
	 * from the int count, not the tag's byte Count.
	 */
	public static List<ItemStack> extractAllPending(ItemStack absorber) {
		NBTTagList pending = getTag(absorber).func_150295_c(TAG_PENDING, Constants.NBT.TAG_COMPOUND);
		List<ItemStack> stacks = new ArrayList<>();
		for (int i = 0; i < pending.func_74745_c(); i++) {
			ItemStack stack = new ItemStack(pending.func_150305_b(i));
			stack.func_190920_e(pending.func_150305_b(i).func_74762_e("count"));
			stacks.add(stack);
		}
		return stacks;
	}

	/**
	 * Removing all three keys returns the absorber to the state where stored items can be flushed
	 * again.
	 */
	public static void clearPending(ItemStack absorber) {
		NBTTagCompound tag = getTag(absorber);
		tag.func_82580_o(TAG_PENDING);
		tag.func_82580_o(TAG_PENDING_TRANSFER);
		tag.func_82580_o(TAG_TRANSFER_ID);
	}

	/** Moves as much of the stack into stored as the limits allow; true when all of it went in. */
	public static boolean insertItem(ItemStack absorber, ItemStack stack) {
		NBTTagCompound tag = getTag(absorber);
		// Room is counted in items: bytes left after pending, times eight, minus stored items.
		// With pending holding 17 items (3 bytes) and stored 5, room is (1,000,000 − 3) × 8 − 5 =
		// 7,999,971.
		long room = (MAX_BYTES - computeBytes(tag.func_150295_c(TAG_PENDING, Constants.NBT.TAG_COMPOUND))) * ITEMS_PER_BYTE
				- getStoredItemCount(absorber);
		// A new type is refused only if it isn't stored yet and the 127-type limit is reached; a
		// match in pending alone still counts as new.
		if (indexOf(tag.func_150295_c(TAG_STORED, Constants.NBT.TAG_COMPOUND), stack) < 0
				&& getStoredTypeCount(absorber) + getPendingTypeCount(absorber) >= MAX_TYPES) {
			room = 0;
		}
		// Clamped to the stack size and zero before the cast, so the int never overflows; for
		// example room 10 and a stack of 64 move 10, leave 54 and return false.
		int moved = (int) Math.max(0, Math.min(room, stack.func_190916_E()));
		addStored(absorber, stack, moved);
		stack.func_190918_g(moved);
		return stack.func_190926_b();
	}

	public static void forceInjectItem(ItemStack absorber, ItemStack stack) {
		// No capacity or type checks apply here.
		addStored(absorber, stack, stack.func_190916_E());
	}

	public static boolean isFlushDue(ItemStack absorber, int interval) {
		return isDue(absorber, TAG_FLUSH_TIMER, interval, interval);
	}

	public static boolean isClaimReturnsDue(ItemStack absorber, int interval) {
		return isDue(absorber, TAG_CLAIM_RETURNS_TIMER, interval, interval);
	}

	public static boolean isTransferPollDue(ItemStack absorber, int interval) {
		return isDue(absorber, TAG_TRANSFER_POLL_TIMER, interval, interval);
	}

	public static boolean isReceiverCheckDue(ItemStack absorber, int interval) {
		return isDue(absorber, TAG_RECEIVER_CHECK_TIMER, interval, interval);
	}

	public static boolean isReconcileDue(ItemStack absorber, int grace, int interval) {
		return isDue(absorber, TAG_RECONCILE_TIMER, grace, interval);
	}

	// --- Internal helpers ---

	private static boolean isDue(ItemStack absorber, String timer, int first, int interval) {
		// Counts one tick per call and reports due when the count reaches first, then stores first
		// − interval so the next due is interval calls later. With grace 60 and interval 100, the
		// reconcile timer fires on call 60, resets to −40, and fires again on call 160.
		NBTTagCompound tag = getTag(absorber);
		int ticks = tag.func_74762_e(timer) + 1;
		tag.func_74768_a(timer, ticks >= first ? first - interval : ticks);
		return ticks >= first;
	}

	private static void addStored(ItemStack absorber, ItemStack stack, int count) {
		// Without this guard a zero move from a full insertItem would add an empty entry.
		if (count <= 0) {
			return;
		}
		NBTTagList stored = getTag(absorber).func_150295_c(TAG_STORED, Constants.NBT.TAG_COMPOUND);
		int i = indexOf(stored, stack);
		// A new entry is the stack's own tag; a match is edited in place inside the stored list.
		NBTTagCompound entry = i < 0 ? stack.func_77955_b(new NBTTagCompound()) : stored.func_150305_b(i);
		// Count is pinned to 1 and the true total kept in the int count, so totals aren't limited
		// to a byte.
		entry.func_74774_a("Count", (byte) 1);
		entry.func_74768_a("count", entry.func_74762_e("count") + count);
		if (i < 0) {
			stored.func_74742_a(entry);
		}
		// The list read above is a new detached one when the key is missing, so putting it back is
		// what saves a first entry.
		getTag(absorber).func_74782_a(TAG_STORED, stored);
	}

	private static int indexOf(NBTTagList list, ItemStack stack) {
		for (int i = 0; i < list.func_74745_c(); i++) {
			// Each entry is rebuilt as a one-item stack and compared by item and tag, so stacks
			// differing only in size merge.
			ItemStack entry = new ItemStack(list.func_150305_b(i));
			if (ItemStack.func_179545_c(entry, stack) && ItemStack.func_77970_a(entry, stack)) {
				return i;
			}
		}
		return -1;
	}

	private static int countTypes(NBTTagList list) {
		// One list entry per type, since addStored merges matches.
		return list.func_74745_c();
	}

	private static long countItems(NBTTagList list) {
		long total = 0;
		for (int i = 0; i < list.func_74745_c(); i++) {
			total += list.func_150305_b(i).func_74762_e("count");
		}
		return total;
	}

	/** Each item occupies 1 byte per 8 units (rounded up). */
	private static long computeBytes(NBTTagList list) {
		long totalItems = countItems(list);
		// Integer ceiling division: 9 items give (9 + 7) / 8 = 2 bytes, 0 items give 0.
		return (totalItems + ITEMS_PER_BYTE - 1) / ITEMS_PER_BYTE;
	}
}
