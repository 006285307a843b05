/*
 * Base class for the mod's containers. It keeps the player inventory it was made for and adds that
 * inventory's 36 main slots when asked. It stores a target stack, which the client also forwards
 * to the server, and gives fake slots their own click handling. onValue is the hook for name and
 * value pairs; here it does nothing, and subclasses dispatch on the name. func_75145_c returns
 * true for every player.
 */
package appeng.container;

import appeng.api.storage.data.IAEItemStack;
import appeng.container.slot.SlotFake;
import appeng.container.slot.SlotPlayerHotBar;
import appeng.container.slot.SlotPlayerInv;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketTargetItemStack;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;

public abstract class AEBaseContainer extends Container {

    private final InventoryPlayer invPlayer;
    private IAEItemStack targetStack;

    public AEBaseContainer(final InventoryPlayer ip) {
        this.invPlayer = ip;
    }

    public InventoryPlayer getPlayerInv() {
        return this.invPlayer;
    }

    protected void bindPlayerInventory() {
        final PlayerMainInvWrapper inv = new PlayerMainInvWrapper(this.invPlayer);
        // Indexes 0 to 8 become hotbar slots and 9 to 35 main slots, all placed at (0, 0).
        for (int i = 0; i < 36; i++) {
            this.func_75146_a(i < 9 ? new SlotPlayerHotBar(inv, i, 0, 0) : new SlotPlayerInv(inv, i, 0, 0));
        }
    }

    public IAEItemStack getTargetStack() {
        return this.targetStack;
    }

    public void setTargetStack(final IAEItemStack stack) {
        // The value is stored on both sides; only the client also sends it to the server.
        this.targetStack = stack;
        if (Platform.isClient()) {
            NetworkHandler.instance().sendToServer(new PacketTargetItemStack(stack));
        }
    }

    public void onValue(final String name, final String value) {
    }

    // A fake slot takes a copy of the cursor's item (an empty cursor clears it); the cursor keeps its item.
    @Override
    public ItemStack func_184996_a(final int slotId, final int dragType, final ClickType clickTypeIn, final EntityPlayer player) {
        // Every click type on a fake slot takes this path, so the superclass never moves items for
        // such a slot.
        if (this.field_75151_b.get(slotId) instanceof SlotFake) {
            this.field_75151_b.get(slotId).func_75215_d(player.field_71071_by.func_70445_o().func_77946_l());
            return ItemStack.field_190927_a;
        }
        return super.func_184996_a(slotId, dragType, clickTypeIn, player);
    }

    @Override
    public boolean func_75145_c(final EntityPlayer player) {
        return true;
    }
}
