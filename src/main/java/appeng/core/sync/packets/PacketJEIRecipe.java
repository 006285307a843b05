/*
 * Carries a recipe as an NBT compound. On the server it writes the recipe into the "crafting" and
 * "output" inventories of a crafting-packet container, overwriting every slot of both.
 */
package appeng.core.sync.packets;

import java.io.IOException;

import appeng.core.sync.AppEngPacket;
import appeng.helpers.IContainerCraftingPacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class PacketJEIRecipe extends AppEngPacket {

    private final NBTTagCompound recipe;

    public PacketJEIRecipe(final NBTTagCompound recipe) throws IOException {
        this.recipe = recipe;
    }

    @Override
    public void serverPacketData(final EntityPlayer player) {
        if (player.field_71070_bA instanceof IContainerCraftingPacket) {
            final IContainerCraftingPacket cct = (IContainerCraftingPacket) player.field_71070_bA;
            this.fill(cct.getInventoryByName("crafting"), "#");
            this.fill(cct.getInventoryByName("output"), ">");
        }
    }

    /**
     * Grid slots take entry 0 of the compound list at "#"+i and count as present while i is below
     * the "count" value. Output slots use the compound at ">"+i and count as present when
     * func_74764_b finds that key. An absent slot, or one whose tag passes func_82582_d, gets
     * ItemStack.field_190927_a. For example, count 2 fills crafting slots 0 and 1 from #0 and #1
     * and clears slot 2 onward. The cast requires both inventories to be IItemHandlerModifiable.
     */
    private void fill(final IItemHandler inv, final String prefix) {
        for (int i = 0; i < inv.getSlots(); i++) {
            final NBTTagCompound tag = prefix.equals("#") ? this.recipe.func_150295_c(prefix + i, Constants.NBT.TAG_COMPOUND).func_150305_b(0) : this.recipe.func_74775_l(prefix + i);
            final boolean present = prefix.equals("#") ? i < this.recipe.func_74762_e("count") : this.recipe.func_74764_b(prefix + i);
            ((IItemHandlerModifiable) inv).setStackInSlot(i, present && !tag.func_82582_d() ? new ItemStack(tag) : ItemStack.field_190927_a);
        }
    }
}
