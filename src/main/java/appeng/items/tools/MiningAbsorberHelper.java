package appeng.items.tools;

import appeng.util.Platform;

import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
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
	 * The type limit counts list entries in stored and pending separately, so the same item type
	 * can appear once in each.
	 */
	private static final int MAX_TYPES = 127;
	private static final int MAX_BYTES = 1000000; // bytes per absorber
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
		// A malformed receiverId string makes UUID.fromString throw; it is not mapped to null.
		return UUID.fromString(tag.func_74779_i(TAG_RECEIVER_ID));
	}

	public static boolean isReceiverOnline(ItemStack absorber) {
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
		NBTTagCompound tag = getTag(absorber);
		long bytes = computeBytes(tag.func_150295_c(TAG_STORED, Constants.NBT.TAG_COMPOUND));
		// Pending items count against capacity too, so space is not freed until a transfer
		// resolves.
		bytes += computeBytes(tag.func_150295_c(TAG_PENDING, Constants.NBT.TAG_COMPOUND));
		return bytes;
	}

	/** Remaining capacity in bytes. */
	public static long getRemainingBytes(ItemStack absorber) {
		// The result is clamped at zero because forced injections can push usage past MAX_BYTES.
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

	// --- Internal helpers ---

	private static int countTypes(NBTTagList list) {
		return list.func_74745_c();
	}

	private static long countItems(NBTTagList list) {
		long total = 0;
		for (int i = 0; i < list.func_74745_c(); i++) {
			// A missing count field reads as 0, so an entry without it adds no items and no bytes.
			total += list.func_150305_b(i).func_74762_e("count");
		}
		return total;
	}

	/** Each item occupies 1 byte per 8 units (rounded up). */
	private static long computeBytes(NBTTagList list) {
		long totalItems = countItems(list);
		// This is a ceiling division. For example, 17 items gives (17+7)/8 = 3 bytes. It is
		// applied to each list total, not to each stack.
		return (totalItems + ITEMS_PER_BYTE - 1) / ITEMS_PER_BYTE;
	}
}
