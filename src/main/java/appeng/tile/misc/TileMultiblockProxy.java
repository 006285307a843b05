/*
 * Sits in a non-master position of a multiblock and stores the master's position. It lends the
 * master's grid node on every side except the one facing the master, and, only when on the
 * master's Y level, forwards capability queries to the master. masterPos is saved to NBT and also
 * sent in the update tag and packet so the other side gets the same value. securityBreak passes
 * the break on to the master block.
 */
package appeng.tile.misc;

import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.api.util.AECableType;
import appeng.api.util.AEPartLocation;
import appeng.helpers.IMultiblockMaster;
import appeng.tile.AEBaseTile;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;

/**
 * Tile placed in multiblock positions that are not the master block.
 * It provides both AE2 grid connectivity and forwarded capabilities back to the master tile.
 */
public class TileMultiblockProxy extends AEBaseTile implements IGridHost {

	@Nullable
	private BlockPos masterPos;

	/**
	 * Marks the tile dirty, and when field_145850_b is present with field_72995_K false, calls
	 * func_184138_a with the current state as both the old and the new state, with flag 3.
	 */
	public void setMasterPos(final BlockPos pos) {
		this.masterPos = pos;
		this.func_70296_d();

		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
			final IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
			this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
		}
	}

	@Nullable
	public BlockPos getMasterPos() {
		return this.masterPos;
	}

	@Nullable
	public TileEntity getMaster() {
		if (this.masterPos == null || this.field_145850_b == null) {
			return null;
		}
		return this.field_145850_b.func_175625_s(this.masterPos);
	}

	@Override
	public NBTTagCompound func_189517_E_() {
		// The full NBT write is reused so masterPos reaches the receiving side.
		return this.func_189515_b(new NBTTagCompound());
	}

	@Override
	public void handleUpdateTag(final NBTTagCompound tag) {
		this.func_145839_a(tag);
	}

	@Nullable
	@Override
	public SPacketUpdateTileEntity func_189518_D_() {
		return new SPacketUpdateTileEntity(this.field_174879_c, 0, this.func_189517_E_());
	}

	@Override
	public void onDataPacket(final NetworkManager net, final SPacketUpdateTileEntity pkt) {
		this.func_145839_a(pkt.func_148857_g());
	}

	/**
	 * Returns null with no master or a master that is not an IGridHost. Unless the master bridges
	 * all sides, only proxies on the master's Y level connect. The side pointing straight at the
	 * master is also refused; for example, a proxy at (5,64,5) with the master at (5,64,6) gets
	 * null for the side with z offset +1.
	 */
	@Nullable
	@Override
	public IGridNode getGridNode(final AEPartLocation dir) {
		if (this.masterPos == null || this.field_145850_b == null) {
			return null;
		}

		final TileEntity master = this.field_145850_b.func_175625_s(this.masterPos);
		if (!(master instanceof IGridHost)) {
			return null;
		}

		final boolean bridgeAllSides = master instanceof IMultiblockMaster
				&& ((IMultiblockMaster) master).bridgesGridOnAllSides();

		if (!bridgeAllSides && this.field_174879_c.func_177956_o() != this.masterPos.func_177956_o()) {
			return null;
		}

		if (this.field_174879_c.func_177982_a(dir.xOffset, dir.yOffset, dir.zOffset).equals(this.masterPos)) {
			return null;
		}

		return ((IGridHost) master).getGridNode(dir);
	}

	@Nonnull
	@Override
	public AECableType getCableConnectionType(final AEPartLocation dir) {
		// Every side reports the same cable type, whatever the master is.
		return AECableType.SMART;
	}

	@Override
	public void securityBreak() {
		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K && this.masterPos != null) {
			// Passes true as the second argument of func_175655_b on the master position.
			this.field_145850_b.func_175655_b(this.masterPos, true);
		}
	}

	/**
	 * The master tile when this proxy sits on the same level as its master, otherwise null.
	 */
	@Nullable
	private TileEntity bottomPlatformMaster() {
		if (this.masterPos == null || this.field_145850_b == null
				|| this.field_174879_c.func_177956_o() != this.masterPos.func_177956_o()) {
			return null;
		}
		return this.field_145850_b.func_175625_s(this.masterPos);
	}

	@Override
	public boolean hasCapability(@Nonnull final Capability<?> capability, @Nullable final EnumFacing facing) {
		final TileEntity bottom = this.bottomPlatformMaster();
		// The bottom != this check prevents a call back into this same tile if masterPos points at
		// itself.
		if (bottom != null && bottom != this && bottom.hasCapability(capability, facing)) {
			return true;
		}
		return super.hasCapability(capability, facing);
	}

	@SuppressWarnings("unchecked")
	@Nullable
	@Override
	public <T> T getCapability(@Nonnull final Capability<T> capability, @Nullable final EnumFacing facing) {
		final TileEntity bottom = this.bottomPlatformMaster();
		if (bottom != null && bottom != this) {
			// A null from the master falls back to this tile's own capabilities.
			final T result = bottom.getCapability(capability, facing);
			if (result != null) {
				return result;
			}
		}

		return super.getCapability(capability, facing);
	}

	@Override
	public void func_145839_a(final NBTTagCompound data) {
		super.func_145839_a(data);
		// Only masterX is checked for presence; a tag without it clears masterPos.
		if (data.func_74764_b("masterX")) {
			this.masterPos = new BlockPos(data.func_74762_e("masterX"), data.func_74762_e("masterY"), data.func_74762_e("masterZ"));
		}
		else {
			this.masterPos = null;
		}
	}

	@Override
	public NBTTagCompound func_189515_b(final NBTTagCompound data) {
		super.func_189515_b(data);
		// Nothing is written when masterPos is null, which is what makes func_145839_a clear it on
		// reload.
		if (this.masterPos != null) {
			data.func_74768_a("masterX", this.masterPos.func_177958_n());
			data.func_74768_a("masterY", this.masterPos.func_177956_o());
			data.func_74768_a("masterZ", this.masterPos.func_177952_p());
		}
		return data;
	}
}
