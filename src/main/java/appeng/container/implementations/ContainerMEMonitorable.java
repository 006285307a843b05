/*
 * Server side of a terminal. Each func_75142_b call reads every available item from the host's
 * grid, adds the registered craftables at size 0, marks each entry as craftable or not, and sends
 * the whole list to the player. Nothing is sent on the client, when the host has no grid node or
 * grid, or when the player is not an EntityPlayerMP. The container also keeps a reference to its
 * screen, which the screen sets.
 */
package appeng.container.implementations;

import java.util.ArrayList;
import java.util.List;

import appeng.api.AEApi;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.ITerminalHost;
import appeng.api.storage.channels.IItemStorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;
import appeng.api.util.AEPartLocation;
import appeng.container.AEBaseContainer;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketMEInventoryUpdate;
import appeng.me.cache.CraftingGridCache;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;

public class ContainerMEMonitorable extends AEBaseContainer {

    private final ITerminalHost host;
    /**
     * Set by GuiMEMonitorable's constructor and held as Object, so users test its type before
     * casting.
     */
    private Object gui;

    public ContainerMEMonitorable(final InventoryPlayer ip, final ITerminalHost host) {
        super(ip);
        this.host = host;
    }

    public Object getGui() {
        return this.gui;
    }

    public void setGui(final Object gui) {
        this.gui = gui;
    }

    protected IGrid getGrid() {
        final IGridNode node = this.host.getGridNode(AEPartLocation.INTERNAL);
        // No node means no grid; callers treat null as not connected.
        return node == null ? null : node.getGrid();
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        final IGrid grid = this.getGrid();
        if (Platform.isClient() || grid == null || !(this.getPlayerInv().field_70458_d instanceof EntityPlayerMP)) {
            return;
        }
        final IItemList<IAEItemStack> items = grid.getCache(IStorageGrid.class)
                .getInventory(AEApi.instance().storage().getStorageChannel(IItemStorageChannel.class))
                .getAvailableItems(AEApi.instance().storage().getStorageChannel(IItemStorageChannel.class).createList());
        for (final IAEItemStack craftable : CraftingGridCache.getCraftables()) {
            // Craftables go into the same list as stored items before the flagging loop, so the
            // loop below covers both kinds.
            items.add(craftable.copy().setStackSize(0));
        }
        final List<IAEItemStack> list = new ArrayList<>();
        for (final IAEItemStack is : items) {
            // The flag comes only from whether the craftables collection contains the entry, so a
            // stored item that can also be crafted is flagged too.
            list.add(is.copy().setCraftable(CraftingGridCache.getCraftables().contains(is)));
        }
        // The full list goes out on each call, not just the entries that changed.
        NetworkHandler.instance().sendTo(new PacketMEInventoryUpdate(list), (EntityPlayerMP) this.getPlayerInv().field_70458_d);
    }
}
