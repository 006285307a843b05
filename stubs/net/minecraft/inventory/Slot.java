// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/**
 * Unlike Minecraft, putting a stack does not mark the slot or inventory changed.
 */
public class Slot
{
    private final int slotIndex;
    public final IInventory field_75224_c;
    public int field_75223_e;
    public int field_75221_f;

    public Slot( IInventory inventoryIn, int index, int xPosition, int yPosition )
    {
        this.field_75224_c = inventoryIn;
        this.slotIndex = index;
        this.field_75223_e = xPosition;
        this.field_75221_f = yPosition;
    }

    public ItemStack func_75211_c()
    {
        return this.field_75224_c.func_70301_a( this.slotIndex );
    }

    public void func_75215_d( ItemStack stack )
    {
        this.field_75224_c.func_70299_a( this.slotIndex, stack );
    }

    public int getSlotIndex()
    {
        return this.slotIndex;
    }
}
