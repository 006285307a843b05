/*
 * Keeps a network id, created on first use and saved, and an owner id that can be set only once,
 * both saved to NBT as strings. It also mirrors whether the grid node is active into active, sends
 * it to clients in the stream, and calls the onActiveStateChanged hook whenever it flips.
 * Subclasses supply the onOwnerSet and onActiveStateChanged hooks and the delivery status getters.
 */
package appeng.tile.misc;

import appeng.api.networking.GridFlags;
import appeng.api.networking.events.MENetworkChannelsChanged;
import appeng.api.networking.events.MENetworkEventSubscribe;
import appeng.api.networking.events.MENetworkPowerStatusChange;
import appeng.tile.grid.AENetworkTile;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Base tile for the Mining Receiver block: keeps the network and owner ids and tracks
 * whether the grid node is active.
 *
 * <p>NBT persistence preserves the network UUID across saves/loads.</p>
 */
public class TileMiningReceiverBase extends AENetworkTile {

	// ------------------------------------------------------------------ //
	//  NBT                                                                  //
	// ------------------------------------------------------------------ //

	private static final String TAG_NETWORK_ID = "networkId";
	protected UUID networkId;

	private static final String TAG_OWNER_ID = "ownerId";
	protected UUID ownerId;

	public UUID getNetworkId() {
		// A random id is created on first use; it survives only if the tile is saved afterwards.
		if (networkId == null) {
			networkId = UUID.randomUUID();
		}
		return networkId;
	}

	public void setOwnerId(UUID ownerId) {
		// Once a non-null owner is set, later calls are ignored; each call that gets through runs
		// onOwnerSet.
		if (this.ownerId != null) return;
		this.ownerId = ownerId;
		onOwnerSet();
	}

	public UUID getOwnerId() {
		return ownerId;
	}

	@SuppressWarnings("WeakerAccess")
	protected void onOwnerSet() {

	}

	protected boolean active = false;

	public boolean isActive() {
		return active;
	}

	/**
	 * Defaults for a tile without delivery logic: no overflow and no endpoint.
	 */
	public int getOverflowTypeCount() {
		return 0;
	}

	public boolean isDeliveryEndpointReady() {
		return false;
	}

	public boolean isDeliveryEndpointRegistering() {
		return false;
	}

	/**
	 * Requires a channel and draws idle power.
	 */
	public TileMiningReceiverBase() {
		this.getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
		this.getProxy().setIdlePowerUsage(2.0);
	}

	@Override
	public void func_145839_a(NBTTagCompound data) {
		super.func_145839_a(data);
		if (data.func_74764_b(TAG_NETWORK_ID)) {
			// UUID.fromString throws IllegalArgumentException for a malformed string.
			networkId = UUID.fromString(data.func_74779_i(TAG_NETWORK_ID));
		}

		if (data.func_74764_b(TAG_OWNER_ID)) {
			ownerId = UUID.fromString(data.func_74779_i(TAG_OWNER_ID));
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound data) {
		super.func_189515_b(data);
		if (networkId != null) data.func_74778_a(TAG_NETWORK_ID, networkId.toString());
		if (ownerId != null) data.func_74778_a(TAG_OWNER_ID, ownerId.toString());
		return data;
	}

	@Override
	public void onReady() {
		super.onReady();
		updateActiveState();
	}

	@Override
	public boolean readFromStream(ByteBuf data) throws IOException {
		// Also reports a change when active flips, even if the parent saw none.
		boolean changed = super.readFromStream(data);
		boolean wasActive = active;
		active = data.readBoolean();
		return wasActive != active || changed;
	}

	@Override
	public void writeToStream(ByteBuf data) throws IOException {
		super.writeToStream(data);
		data.writeBoolean(active);
	}

	@MENetworkEventSubscribe
	public void onPowerChange(final MENetworkPowerStatusChange event) {
		updateActiveState();
	}

	@MENetworkEventSubscribe
	public void onChannelChange(final MENetworkChannelsChanged event) {
		updateActiveState();
	}

	/**
	 * Any exception while reading the proxy counts as inactive. The sync and the hook run only
	 * when the value actually changes.
	 */
	protected void updateActiveState() {
		boolean wasActive = active;
		try {
			active = getProxy().isActive();
		}
		catch (Exception ignored) {
			active = false;
		}
		if (wasActive != active) {
			markForUpdate();
			onActiveStateChanged();
		}
	}

	protected void onActiveStateChanged() {
	}
}
