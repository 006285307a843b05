/*
 * Buffers mana in a long counter and moves it between that buffer and the ME network's fluid
 * storage as the mana fluid, at a rate capped by a per-second throughput setting. The subclass
 * picks the direction through isImportMode: import pushes buffer contents into the network,
 * otherwise network fluid is pulled into the buffer. The grid ticker drives tickingRequest, which
 * asks consumeBudget for an allowance and passes it to transferMana. When there is no work the
 * tile goes to sleep, and wakeDevice alerts it again on power, channel, cell, grid, watched-stack
 * or buffer changes. Buffer changes raise dispatchPending, which func_73660_a turns into a
 * throttled sync and save.
 */
package appeng.tile.misc;

import appeng.api.AEApi;
import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.energy.IEnergyGrid;
import appeng.api.networking.events.MENetworkCellArrayUpdate;
import appeng.api.networking.events.MENetworkChannelsChanged;
import appeng.api.networking.events.MENetworkEventSubscribe;
import appeng.api.networking.events.MENetworkPowerStatusChange;
import appeng.api.networking.security.IActionSource;
import appeng.api.networking.storage.IStackWatcher;
import appeng.api.networking.storage.IStackWatcherHost;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.channels.IFluidStorageChannel;
import appeng.api.storage.data.IAEFluidStack;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;
import appeng.fluids.mana.ManaIntegration;
import appeng.fluids.util.AEFluidStack;
import appeng.me.GridAccessException;
import appeng.me.helpers.MachineSource;
import appeng.tile.grid.AENetworkTile;
import appeng.util.Platform;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public abstract class TileManaPoolBase extends AENetworkTile implements IGridTickable, ITickable, IStackWatcherHost {

	/**
	 * Zero is treated by consumeBudget as unlimited, so a new tile fills or drains as fast as the
	 * network allows.
	 */
	public static final long DEFAULT_THROUGHPUT = 0;
	/**
	 * Upper clamp applied both by setReportingValue and when throughput is read from NBT.
	 */
	public static final long MAX_THROUGHPUT = 1_000_000_000L;

	/**
	 * Minimum number of func_73660_a calls between two dispatches of sync, save and neighbour
	 * notification.
	 */
	private static final int DISPATCH_INTERVAL_TICKS = 10;
	/**
	 * Divisor that turns the per-second throughput into a per-tick budget.
	 */
	private static final int TICKS_PER_SECOND = 20;

	/**
	 * In pull mode, this many consecutive ticks that move nothing put the tile to sleep.
	 */
	private static final int EMPTY_PULLS_BEFORE_SLEEP = 3;

	private final IActionSource actionSource = new MachineSource(this);

	private long mana;
	private long throughputPerSecond = DEFAULT_THROUGHPUT;
	/**
	 * Part of throughput × ticks that did not divide evenly by TICKS_PER_SECOND, carried into the
	 * next call so slow rates are not lost.
	 */
	private long transferRemainder;

	private boolean dispatchPending;
	/**
	 * Counts down once per func_73660_a call; a dispatch is only allowed when it reaches zero.
	 */
	private int dispatchCooldown;

	private IStackWatcher stackWatcher;
	private int emptyPulls;

	/**
	 * Mirrors the ticker's state so wakeDevice only alerts when needed; it starts true because
	 * getTickingRequest registers the node asleep.
	 */
	private volatile boolean sleeping = true;

	public TileManaPoolBase() {
		this.getProxy().setIdlePowerUsage(2.0);
		this.getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
	}

	/**
	 * True means the buffer is emptied into the network, false means the buffer is filled from it.
	 */
	protected abstract boolean isImportMode();

	@Override
	public boolean canBeRotated() {
		return false;
	}

	// ==================== Mana buffer ====================

	public long getStoredMana() {

		return this.mana;
	}

	public long getManaCapacity() {

		return ManaIntegration.POOL_CAPACITY;
	}

	/**
	 * Buffer clamped to 0..POOL_CAPACITY and narrowed to int.
	 */
	protected int getClampedMana() {

		return (int) Math.max(0, Math.min(this.mana, ManaIntegration.POOL_CAPACITY));
	}

	protected long getFreeManaSpace() {

		return Math.max(0, ManaIntegration.POOL_CAPACITY - this.mana);
	}

	/**
	 * Clamps the sum into 0..POOL_CAPACITY and returns the change actually applied, which can be
	 * smaller than delta. Example: mana 90, capacity 100, delta 30 gives next 100 and returns 10;
	 * mana 5 with delta -20 returns -5. Only a nonzero change marks a dispatch and wakes the
	 * device.
	 */
	protected long addMana(final long delta) {

		final long next = Math.max(0, Math.min(this.mana + delta, ManaIntegration.POOL_CAPACITY));
		final long applied = next - this.mana;

		if (applied != 0) {
			this.mana = next;
			markThrottledDispatch();
			wakeDevice();
		}

		return applied;
	}

	public long getReportingValue() {

		return this.throughputPerSecond;
	}

	/**
	 * Clamps into 0..MAX_THROUGHPUT. Only a real change resets transferRemainder, so leftover from
	 * the old rate is not spent at the new one; it also saves and wakes the device.
	 */
	public void setReportingValue(final long value) {

		final long clamped = Math.max(0L, Math.min(value, MAX_THROUGHPUT));
		if (clamped != this.throughputPerSecond) {
			this.throughputPerSecond = clamped;
			this.transferRemainder = 0;
			saveChanges();
			wakeDevice();
		}
	}

	/**
	 * Maps the buffer onto 0..15 but returns at least 1 whenever any mana is stored. For example,
	 * a buffer holding one twentieth of capacity scales to 15/20, which floors to 0 and is raised
	 * to 1.
	 */
	public int getComparatorOutput() {

		if (this.mana <= 0) {
			return 0;
		}

		long scaled = (this.mana * 15L) / ManaIntegration.POOL_CAPACITY;
		return (int) Math.max(1L, Math.min(15L, scaled));
	}

	public void markThrottledDispatch() {

		this.dispatchPending = true;
	}

	/**
	 * botaniaTick runs on every call, before the field_145850_b checks. After that, each change
	 * flagged during the cooldown is collapsed into one dispatch, and a flag raised mid-cooldown
	 * waits until the counter reaches zero.
	 */
	public void func_73660_a() {
		botaniaTick();

		if (this.field_145850_b == null || this.field_145850_b.field_72995_K) {
			return;
		}

		// The countdown runs even with nothing pending, so the first change after a quiet period
		// dispatches at once.
		if (this.dispatchCooldown > 0) {
			this.dispatchCooldown--;
		}

		if (this.dispatchPending && this.dispatchCooldown <= 0) {
			this.dispatchPending = false;
			this.dispatchCooldown = DISPATCH_INTERVAL_TICKS;
			this.markForUpdate();
			this.saveChanges();
			this.field_145850_b.func_175666_e(this.field_174879_c, this.func_145838_q());
		}
	}

	/**
	 * Empty hook for subclasses; it also runs when field_145850_b is null or flagged.
	 */
	protected void botaniaTick() {}

	// ==================== Network events ====================

	@MENetworkEventSubscribe
	public void onPowerChange(final MENetworkPowerStatusChange event) {

		wakeDevice();
	}

	@MENetworkEventSubscribe
	public void onChannelChange(final MENetworkChannelsChanged event) {

		wakeDevice();
	}

	@MENetworkEventSubscribe
	public void onCellArrayChange(final MENetworkCellArrayUpdate event) {

		wakeDevice();
	}

	@Override
	public void gridChanged() {

		super.gridChanged();
		wakeDevice();
	}

	// ==================== Ticking ====================

	@Override
	public TickingRequest getTickingRequest(final IGridNode node) {

		this.sleeping = true;
		return new TickingRequest(1, TICKS_PER_SECOND, true, true);
	}

	@Override
	public TickRateModulation tickingRequest(final IGridNode node, final int ticksSinceLastCall) {

		// Cleared first because being called at all means the ticker is running this node.
		this.sleeping = false;

		if (Platform.isClient()) {
			return sleep();
		}

		// An inactive node idles rather than sleeping, so it keeps being polled and resumes by
		// itself once the node becomes active.
		if (!this.getProxy().isActive()) {
			return TickRateModulation.IDLE;
		}

		final Fluid manaFluid = ManaIntegration.getManaFluid();
		if (manaFluid == null) {
			return sleep();
		}

		// Nothing to push (empty buffer) or nothing to pull (full buffer); counters reset so the
		// next wake starts fresh.
		if (!hasTransferWork()) {
			this.transferRemainder = 0;
			this.emptyPulls = 0;
			return sleep();
		}

		final long budget = consumeBudget(ticksSinceLastCall);
		// The rate has not accrued one whole unit yet; the remainder is already saved, so slowing
		// down is enough.
		if (budget <= 0) {
			return TickRateModulation.SLOWER;
		}

		final long moved;
		try {
			moved = transferMana(manaFluid, budget);
		}
		catch (final GridAccessException ignored) {
			// grid dropped between proxy check and access — skip this tick
			return TickRateModulation.SAME;
		}

		// Progress was made, so dispatch is requested and the ticker is asked for the fastest
		// rate.
		if (moved > 0) {
			this.emptyPulls = 0;
			this.markThrottledDispatch();
			return TickRateModulation.URGENT;
		}

		// pull-only mode: nothing in the network and buffer is idle — yield the
		// tile so it stops costing tickingRequest dispatch every tick
		if (!isImportMode() && ++this.emptyPulls >= EMPTY_PULLS_BEFORE_SLEEP) {
			// Reset so that after a wake the pull counter and carried remainder start again from
			// zero.
			this.emptyPulls = 0;
			this.transferRemainder = 0;
			return sleep();
		}

		// Import mode with nothing accepted, or fewer than EMPTY_PULLS_BEFORE_SLEEP empty pulls,
		// only backs off.
		return TickRateModulation.SLOWER;
	}

	private TickRateModulation sleep() {

		this.sleeping = true;
		return TickRateModulation.SLEEP;
	}

	private boolean hasTransferWork() {

		return this.isImportMode() ? this.mana > 0 : this.mana < ManaIntegration.POOL_CAPACITY;
	}

	/**
	 * Turns elapsed ticks into a mana allowance. Example: 30 per second over 1 tick gives pool 30,
	 * budget 1, remainder 10; the next tick gives pool 40, budget 2, remainder 0, which is 3 per 2
	 * ticks or 30 per second.
	 */
	private long consumeBudget(final int ticksSinceLastCall) {

		// throughput unlimited — one-shot fill/drain: budget is just the
		// remaining room or contents, no per-tick accrual across frames
		if (this.throughputPerSecond <= 0) {
			this.transferRemainder = 0;
			return ManaIntegration.POOL_CAPACITY;
		}

		// Clamped to 1..1200 so a long gap between calls cannot produce one huge burst.
		final long ticks = Math.max(1, Math.min(ticksSinceLastCall, 1200));

		final long pool = this.throughputPerSecond * ticks + this.transferRemainder;
		final long budget = pool / TICKS_PER_SECOND;

		this.transferRemainder = pool - (budget * TICKS_PER_SECOND);
		return budget;
	}

	/**
	 * Converts the mana budget into whole millibuckets by flooring with MANA_PER_MB, so a budget
	 * below MANA_PER_MB moves nothing. The result is in mana units, for example a budget of 2.5 ×
	 * MANA_PER_MB moves 2 mB, worth 2 × MANA_PER_MB. Throws GridAccessException when the storage
	 * or energy grid cannot be reached.
	 */
	private long transferMana(final Fluid manaFluid, final long budget) throws GridAccessException {

		final IMEMonitor<IAEFluidStack> inv = this.getProxy().getStorage()
				.getInventory(AEApi.instance().storage().getStorageChannel(IFluidStorageChannel.class));
		final IEnergyGrid energy = this.getProxy().getEnergy();

		if (this.isImportMode()) {
			final long amount = Math.min(budget, this.mana);
			if (amount <= 0) {
				return 0;
			}

			// Also capped at Integer.MAX_VALUE because FluidStack amounts are int.
			final int millibuckets = (int) Math.min(amount / ManaIntegration.MANA_PER_MB, Integer.MAX_VALUE);
			if (millibuckets <= 0) {
				return 0;
			}

			final IAEFluidStack offered = AEFluidStack.fromFluidStack(new FluidStack(manaFluid, millibuckets));
			if (offered == null) {
				return 0;
			}

			final IAEFluidStack rejected = Platform.poweredInsert(energy, inv, offered, this.actionSource);
			// A null remainder from poweredInsert means the whole offer was taken.
			final long notAccepted = rejected == null ? 0 : rejected.getStackSize();
			final long accepted = (millibuckets - notAccepted) * ManaIntegration.MANA_PER_MB;

			if (accepted > 0) {
				// Subtracted directly instead of through addMana; the caller marks the dispatch
				// when the return value is positive.
				this.mana -= accepted;
			}
			return accepted;
		}

		final long amount = Math.min(budget, this.getFreeManaSpace());
		if (amount <= 0) {
			return 0;
		}

		final int millibuckets = (int) Math.min(amount / ManaIntegration.MANA_PER_MB, Integer.MAX_VALUE);
		if (millibuckets <= 0) {
			return 0;
		}

		final IAEFluidStack request = AEFluidStack.fromFluidStack(new FluidStack(manaFluid, millibuckets));
		if (request == null) {
			return 0;
		}

		final IAEFluidStack extracted = Platform.poweredExtraction(energy, inv, request, this.actionSource);
		final long received = (extracted == null ? 0 : extracted.getStackSize()) * ManaIntegration.MANA_PER_MB;

		if (received > 0) {
			// Capped again at POOL_CAPACITY so the buffer never exceeds capacity.
			this.mana = Math.min(ManaIntegration.POOL_CAPACITY, this.mana + received);
		}
		return received;
	}

	/**
	 * Pull back into the tick group whenever something this tile cares about changes. Guarded by
	 * {@link #sleeping} so the common case (already awake) does not pay for a grid access.
	 */
	protected void wakeDevice() {

		if (!this.sleeping) {
			return;
		}

		try {
			this.getProxy().getTick().alertDevice(this.getProxy().getNode());
		}
		catch (final GridAccessException ignored) {
			// no grid reachable — nothing to wake
		}
	}

	// ==================== MEStorageWatcher ====================

	@Override
	public void updateWatcher(final IStackWatcher newWatcher) {

		// Each new watcher from the grid starts empty, so it is configured again here.
		this.stackWatcher = newWatcher;
		this.configureWatcher();
	}

	@Override
	public void onStackChange(final IItemList<?> list, final IAEStack<?> fullStack, final IAEStack<?> diffStack,
			final IActionSource src, final IStorageChannel<?> chan) {

		// Any change to the watched mana fluid can create pull or push work, so the device is
		// woken.
		wakeDevice();
	}

	/**
	 * reset clears earlier entries first. If the mana fluid is unavailable the watcher is left
	 * empty, and no stack changes wake the tile.
	 */
	private void configureWatcher() {

		if (this.stackWatcher == null) {
			return;
		}

		this.stackWatcher.reset();

		final Fluid manaFluid = ManaIntegration.getManaFluid();
		if (manaFluid == null) {
			return;
		}

		final IAEFluidStack watched = AEFluidStack.fromFluidStack(new FluidStack(manaFluid, 1));
		if (watched != null) {
			this.stackWatcher.add(watched);
		}
	}

	// ==================== Persistence ====================

	@Override
	public void func_145839_a(final NBTTagCompound data) {

		super.func_145839_a(data);
		// A missing key reads as 0; the clamp keeps an out-of-range saved value inside the
		// buffer's limits.
		this.mana = Math.max(0, Math.min(data.func_74763_f("manaBuffer"), ManaIntegration.POOL_CAPACITY));

		// When the key is absent, throughputPerSecond keeps its current value, which is
		// DEFAULT_THROUGHPUT on a fresh tile.
		if (data.func_74764_b("manaThroughput")) {
			this.throughputPerSecond = Math.max(0, Math.min(data.func_74763_f("manaThroughput"), MAX_THROUGHPUT));
		}
	}

	@Override
	public NBTTagCompound func_189515_b(final NBTTagCompound data) {

		super.func_189515_b(data);
		data.func_74772_a("manaBuffer", this.mana);
		data.func_74772_a("manaThroughput", this.throughputPerSecond);
		return data;
	}

	@Override
	protected void writeToStream(final ByteBuf data) throws IOException {

		// The field order here must match readFromStream.
		super.writeToStream(data);
		data.writeLong(this.mana);
		data.writeLong(this.throughputPerSecond);
	}

	@Override
	protected boolean readFromStream(final ByteBuf data) throws IOException {

		// Only the parent's change flag is returned, so new mana or throughput values alone do not
		// report a change.
		final boolean changed = super.readFromStream(data);
		this.mana = data.readLong();
		this.throughputPerSecond = data.readLong();
		return changed;
	}
}
